/*
 * Checks the anchor ending a broadcast early, from the viewer's side and from the anchor's.
 * HostScreens puts an anchor on air, and a ChatPeer enters the room as the one viewer. Confirming
 * the early-end dialog must send frame 2024 to that peer and drop the room from the hot tab. The
 * anchor then sees a statistics page that counts that single viewer, and the Leave button finishes
 * the room screen.
 */
package com.evleto.live

import android.view.View
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import androidx.databinding.DataBindingUtil
import app.databinding.LeaveInfoBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LiveRooms

/**
 * The anchor ends the broadcast before its least live time (the confirmation says so), the viewer is told, and
 * the anchor sees the broadcast's statistics, then leaves.
 */
@RunWith(RobolectricTestRunner::class)
class EndLiveJobTest {

    @Test
    fun endBroadcast() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000571", "Host Eve")
            val (screen, room) = HostScreens.goLive(server, anchor)
            val viewer = server.accounts().create("13800000572", "secret572")
            ChatPeer(server, viewer, "secret572").use { peer ->
                peer.enterRoom(room.roomId)
                // Waiting for the 2001 answer with value 1 makes sure the viewer is inside the
                // room before the anchor closes it. This is why the view count later reads "1".
                peer.waitFrame("the entered answer", 2001) { it.int == 1 }

                find(screen.window.decorView, text("Close"))!!.performClick()
                // firstNotNullOfOrNull searches every open dialog and yields the view showing the
                // under-30-minutes warning.
                val confirm = waitFor("the confirmation") {
                    dialogs(screen).firstNotNullOfOrNull { find(it, text("You have streamed less than 30 minutes. End the live stream anyway?")) }
                }
                // The warning's rootView is its dialog's root, and that root holds the positive
                // button.
                confirm.rootView.findViewById<View>(R.id.positiveButton)!!.performClick()

                // The viewer gets the end (2024) and the room leaves the hot list.
                peer.waitFrame("the end of the broadcast", 2024)
                // The hot-tab list is read under the server lock so it is not read while the
                // server changes it.
                synchronized(server.lock()) { assertFalse(room in server.rooms().listed(LiveRooms.HOT_TAB)) }
                val label = waitFor("the statistics") { find(screen.window.decorView, text("Viewers")) }
                // findBinding on the "Viewers" label gives the LeaveInfoBinding that holds the
                // label, and tvViewCount must read the one peer.
                assertEquals("1", DataBindingUtil.findBinding<LeaveInfoBinding>(label)!!.tvViewCount.text.toString())
                screen.findViewById<View>(R.id.btn_leave)!!.performClick()
                // isFinishing.takeIf { it } is null until the activity finishes, so waitFor keeps
                // polling until then.
                waitFor("the room screen closed") { screen.isFinishing.takeIf { it } }
            }
        }
    }
}
