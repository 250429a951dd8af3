/*
 * Follows a showroom from the room's progress widget through a gift card and the gift panel, back
 * to updated counts. The server is seeded under its lock with two priced gifts that are also
 * showroom gifts, and with a viewer holding 100 coins. The same progress view is found once,
 * clicked to open the showroom, and clicked again after the send. That second click shows the
 * showroom's counts are refreshed, not only the room label. Showroom cells are located by the
 * private gift helper, which searches the screen's dialogs.
 */
package com.evleto.live

import android.view.View
import app.live.ui.GiftPanelFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.clickable
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.AuthScrollLayout
import com.evleto.live.component.view.GiftPanelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room shows the anchor's gift showroom progress (in 2217); the showroom lists each gift's received / target
 * count; sending one of its gifts from there (through the room's gift panel) moves the progress (in 2215).
 */
@RunWith(RobolectricTestRunner::class)
class GiftShowroomJobTest {

    @Test
    fun showroomProgress() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000551", "Anchor Gia")
            server.rooms().open(gia)
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
                server.gifts().putGift(12, "Star", 20, 1)
                // The last arguments differ: 3 for Rose, 2 for Star. The room's progress is
                // expected to read 0/3 before a Rose is sent and 1/3 after.
                server.gifts().putShowroomGift(11, 10, 3)
                server.gifts().putShowroomGift(12, 10, 2)
            }
            val viewer = server.accounts().create("13800000552", "secret552").apply { coins = 100 }
            val screen = enter(server, "13800000552", "secret552", "Anchor Gia")
            val root = screen.window.decorView

            val progress = waitFor("the showroom progress in the room") {
                // The progress view is recognised as the AuthScrollLayout that contains "0/3". It
                // is kept in `progress` for the second visit.
                find(root) { it is AuthScrollLayout && find(it, text("0/3")) != null }
            }
            progress.performClick()
            // gift returns null until a dialog holds a cell whose direct child is Rose's label and
            // which also shows "0", so this doubles as the wait for the showroom.
            var showroom = waitFor("the showroom") { gift(screen, "Rose", "0") }
            gift(screen, "Star", "0")!!

            // Rose's card offers to send it: the room's gift panel opens on it.
            clickable(find(showroom, text("Rose"))!!).performClick()
            waitFor("Rose's card") { dialogs(screen).firstNotNullOfOrNull { find(it, text("0/3")) } }
            // This Send belongs to Rose's card dialog. It opens the gift panel rather than sending
            // a gift.
            dialogs(screen).firstNotNullOf { find(it, text("Send")) }.performClick()
            // Two Send labels can be on screen at once. Searching inside the GiftPanelView that
            // shows X1 makes the next click hit the panel's own Send.
            val panel = waitFor("the gift panel") { find(root) { it is GiftPanelView && find(it, text("X1")) != null } }
            find(panel, text("Send"))!!.performClick()

            waitFor("the progress moving") { find(root) { it is AuthScrollLayout && find(it, text("1/3")) != null } }
            // Rose costs 10 in the catalogue, so 100 − 10 = 90.
            synchronized(server.lock()) { assertEquals(90, viewer.coins) }
            progress.performClick()
            showroom = waitFor("the showroom counting it") { gift(screen, "Rose", "1") }
        }
    }

    /** The showroom's cell of [name] when it shows [received] received. */
    private fun gift(screen: RoomActivity, name: String, received: String): View? =
        dialogs(screen).firstNotNullOfOrNull { w ->
            find(w) { v -> find(v, text(name)) != null && find(v, text(received)) != null && find(v, text(name))!!.parent == v }
        }
}
