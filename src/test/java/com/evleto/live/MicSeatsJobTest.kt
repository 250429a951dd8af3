package com.evleto.live

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.VoiceSeatView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J53: in a multi-person room a viewer asks for a mic seat and the owner grants it, the owner takes the viewer off
 * the seat, invites the viewer to another seat (accepted), and turns that seat's microphone off.
 */
@RunWith(RobolectricTestRunner::class)
class MicSeatsJobTest {

    private fun seats(screen: RoomActivity): List<VoiceSeatView> {
        val first = waitFor("the seats") { find(screen.window.decorView) { it is VoiceSeatView } }
        val grid = first.parent as ViewGroup
        return (0 until grid.childCount).map { grid.getChildAt(it) as VoiceSeatView }
    }

    private fun seatShows(seat: View, name: String) = find(seat, text(name)) != null

    @Test
    fun micSeats() {
        AppRun.startServer().use { server ->
            val owner = RoomScreens.anchor(server, "13800000531", "Owner Pam")
            val multi = server.hosting().createMultiRoom(owner, "Night Talk")
            val viewer = server.accounts().create("13800000532", "secret532").apply { nickname = "Guest Ray" }
            ChatPeer(server, owner, "anchor").use { peer ->
                peer.enterRoom(multi.roomId)
                peer.waitFrame("the owner in the room", 2001) { it.int == 1 }
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                // The room is on the home feed under its owner's name.
                val main = LoginForms.loginWithPassword("13800000532", "secret532")
                RoomScreens.clickable(waitFor("the room card") { find(main.window.decorView, text("Owner Pam")) }).performClick()
                val screen = AppRun.follow(RoomActivity::class.java)
                waitFor("the room's name") { find(screen.window.decorView, text("Night Talk")) }
                val seats = waitFor("six seats") { seats(screen).takeIf { it.size == 6 } }

                // The viewer asks for the third seat; the owner grants it.
                tap(seats[2])
                peer.waitFrame("the seat request", 12005) { it.long == viewer.idx }
                peer.sendRoom(12006, peer.buffer(64).putLong(owner.idx).putLong(viewer.idx).putInt(2).putInt(0).position(64))
                waitFor("the viewer on the third seat") { seatShows(seats[2], "Guest Ray").takeIf { it } }

                // The owner takes the viewer off the seat.
                peer.sendRoom(12008, peer.buffer(20).putLong(owner.idx).putLong(viewer.idx).putInt(0))
                waitFor("the third seat free again") { (!seatShows(seats[2], "Guest Ray")).takeIf { it } }

                // The owner invites the viewer to the fifth seat; the viewer goes on it.
                peer.sendRoom(12009, peer.buffer(64).putLong(owner.idx).putLong(viewer.idx).putInt(4).putInt(0).putInt(0).position(64))
                val accept = waitFor("the seat invitation") {
                    dialogs(screen).firstNotNullOfOrNull { d -> find(d, text("You are invited to a mic seat"))?.let { find(d, text("Go on the seat")) } }
                }
                tap(accept)
                waitFor("the viewer on the fifth seat") { seatShows(seats[4], "Guest Ray").takeIf { it } }
                synchronized(server.lock()) { assertEquals(viewer.idx, multi.seatUser(4)) }

                // The owner turns the fifth seat's microphone off; the room (the viewer too) is told.
                peer.sendRoom(12010, peer.buffer(8).putInt(4).putInt(0))
                peer.waitFrame("the seat's microphone off", 12010) { it.int == 4 && it.int == 0 }
                assertEquals(viewer.idx, synchronized(server.lock()) { server.hosting().multiRoom(multi.roomId)!!.members().last() })
            }
        }
    }
}
