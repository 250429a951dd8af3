/*
 * Turns on the anchor's auto-greeting helper through the live room's More menu, then checks both
 * what a newly entering viewer receives and what the anchor's screen shows. Every tap uses
 * HostScreens.tap, which waits until more than 700 ms have passed since the previous tap. The
 * server-side flag is polled under the lock before the viewer enters.
 */
package com.evleto.live

import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor turns the auto-greeting helper on; a viewer who enters is greeted in the room's chat. */
@RunWith(RobolectricTestRunner::class)
class GreetingHelperJobTest {

    @Test
    fun greetingHelper() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000501", "Host Lia")
            val (screen, room) = HostScreens.goLive(server, anchor)

            tap(find(screen.window.decorView, text("More"))!!)
            tap(waitFor("the greeting tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Greeting helper")) } })
            val switch = waitFor("the helper's switch") { dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v.id == R.id.switch_item } } }
            tap(switch)
            // The viewer enters only after autoGreeting reads 1 on the server, so the greeting
            // cannot be missed.
            waitFor("the helper on") { synchronized(server.lock()) { server.hosting().anchor(anchor).autoGreeting.takeIf { it == 1 } } }

            val viewer = server.accounts().create("13800000502", "secret502").apply { nickname = "Viewer Max" }
            ChatPeer(server, viewer, "secret502").use { peer ->
                peer.enterRoom(room.roomId)
                // The whole remaining payload of each 2013 frame is decoded as a string in the
                // default charset. A frame is accepted once that string contains "welcome".
                peer.waitFrame("the greeting", 2013) { String(ByteArray(it.remaining()).also { b -> it.get(b) }).contains("welcome") }
                waitFor("the greeting on the anchor's screen") {
                    find(screen.window.decorView) { v -> v is android.widget.TextView && v.text.contains("@Viewer Max, welcome to my room!") }
                }
            }
        }
    }
}
