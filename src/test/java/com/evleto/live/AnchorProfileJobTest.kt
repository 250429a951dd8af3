/*
 * Checks that an anchor who is live can show a profile and pick talent labels, and that a viewer
 * then sees them. The test drives the room's tools dialogs in order: More, then Anchor profile,
 * then the show switch. It then picks labels from the catalogue, confirms them and saves. After
 * each step that reaches the server, it polls the server's anchor record under its lock. A
 * viewer's call to the anchor-base endpoint finally has to return both labels.
 */
package com.evleto.live

import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.clickable
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor shows its profile and picks talent labels while live; a viewer reads them. */
@RunWith(RobolectricTestRunner::class)
class AnchorProfileJobTest {

    @Test
    fun anchorProfile() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000491", "Host Kim")
            // Only the room screen from the returned pair is used.
            val (screen, _) = HostScreens.goLive(server, anchor)

            tap(find(screen.window.decorView, text("More"))!!)
            tap(waitFor("the profile tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Anchor profile")) } })
            val show = waitFor("the profile") { dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v.id == R.id.status_switch } } }
            tap(show)
            // Waits until the switch tap has reached the server as profileShown = 1.
            waitFor("the profile shown") { synchronized(server.lock()) { server.hosting().anchor(anchor).profileShown.takeIf { it == 1 } } }

            // Talent labels: two picked from the catalogue, then saved.
            tap(clickable(find(show.rootView, text("Labels I like"))!!))
            val singing = waitFor("the labels") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Singing")) } }
            tap(singing)
            // Gaming is looked up in the same window as Singing, so both picks come from one
            // catalogue dialog.
            tap(find(singing.rootView, text("Gaming"))!!)
            tap(find(singing.rootView, text("Confirm"))!!)
            waitFor("the labels on the profile") { find(show.rootView, text("Singing/Gaming")) }
            tap(find(show.rootView, text("Save"))!!)
            // Two saved talents correspond to the two labels picked.
            waitFor("the profile saved") { synchronized(server.lock()) { server.hosting().anchor(anchor).talents.takeIf { it.size == 2 } } }

            // A viewer reads the anchor's profile.
            val viewer = server.accounts().create("13800000492", "secret492")
            val profile = Screens.callAs(server, viewer, "UserInfo/getLiveAnchorBase", "useridx" to anchor.idx)
            // Checks the raw JSON text for both label entries. The response itself is the failure
            // message.
            assertTrue(profile, profile.contains("\"label\":\"Singing\"") && profile.contains("\"label\":\"Gaming\""))
            // Saving the labels leaves the show flag at 1.
            assertEquals(1, synchronized(server.lock()) { server.hosting().anchor(anchor).profileShown })
        }
    }
}
