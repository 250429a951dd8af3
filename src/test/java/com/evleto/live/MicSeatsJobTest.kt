package com.evleto.live

import android.Manifest
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.live.ui.RoomEntryFragment
import app.live.ui.UserListFragment2
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.VoiceSeatView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In a multi-person room a viewer asks for a mic seat and the owner grants it, the owner takes the viewer off
 * the seat, invites the viewer to another seat (accepted), and turns that seat's microphone off. The owner's side: the
 * owner's list of seat requests seats one requester and turns the other down.
 */
@RunWith(RobolectricTestRunner::class)
class MicSeatsJobTest {

    @After
    fun endProcess() = AppRun.endProcess()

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

    @Test
    fun ownerAnswersSeatRequests() {
        AppRun.startServer().use { server ->
            val owner = HostScreens.host(server, "13800000533", "Owner Kim")
            val multi = server.hosting().createMultiRoom(owner, "Late Talk")
            val ray = server.accounts().create("13800000534", "secret534").apply { nickname = "Guest Ray" }
            val ada = server.accounts().create("13800000535", "secret535").apply { nickname = "Guest Ada" }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val main = LoginForms.loginWithPassword("13800000533", "host")
            main.findViewById<View>(R.id.btn_live)!!.performClick()
            val entry = waitFor("the entry choice") { Screens.fragment(main.supportFragmentManager, RoomEntryFragment::class.java)?.dialog?.window?.decorView }
            tap(waitFor("the multi-person room entry") { find(entry, text("Enter my multi-person room")) })
            val screen = AppRun.follow(RoomActivity::class.java)
            waitFor("six seats") { seats(screen).takeIf { it.size == 6 } }

            // Two viewers ask for the second and third seats; the owner's queue entry opens the list of both.
            ChatPeer(server, ray, "secret534").use { rayPeer ->
                ChatPeer(server, ada, "secret535").use { adaPeer ->
                    for ((peer, seat) in listOf(rayPeer to 1, adaPeer to 2)) {
                        peer.enterRoom(multi.roomId)
                        peer.waitFrame("the room entered", 2001) { it.int == 1 }
                        val idx = peer.account.idx
                        peer.sendRoom(12006, peer.buffer(64).putLong(idx).putLong(idx).putInt(seat).putInt(0).position(64))
                    }
                    tap(waitFor("the queue entry") { screen.findViewById<View>(R.id.queue_entry).takeIf { it.isShown } })
                    val list = waitFor("the request list") { Screens.fragment(screen.supportFragmentManager, UserListFragment2::class.java)?.dialog?.window?.decorView }
                    val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
                    // The row showing [name] once the list has laid out its latest change (a tap reaches only a bound row).
                    fun row(name: String) = waitFor("$name's row") {
                        rows.takeIf { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested }
                            ?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { find(it, text(name)) != null } }
                    }

                    waitFor("both requests, once each") { find(list, text("Members (2)")) }
                    assertEquals(Gravity.BOTTOM, (list.layoutParams as WindowManager.LayoutParams).gravity and Gravity.VERTICAL_GRAVITY_MASK)
                    // Accept seats Ray on the seat asked for; Decline turns Ada's request down.
                    row("Guest Ray").findViewById<View>(R.id.member_action_one).performClick()
                    rayPeer.waitFrame("the seat", 12007) { it.long == owner.idx && it.long == ray.idx && it.int == 1 }
                    synchronized(server.lock()) { assertEquals(ray.idx, multi.seatUser(1)) }
                    row("Guest Ada").findViewById<View>(R.id.member_action_two).performClick()
                    adaPeer.waitFrame("the request turned down", 12004) { it.long == multi.roomId && it.long == ada.idx }
                    synchronized(server.lock()) { assertFalse(ada.idx in multi.requesters()) }
                    waitFor("the list emptied") { find(list, text("Members (0)")) }
                }
            }
        }
    }
}
