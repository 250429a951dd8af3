/*
 * Logs a host who owns a multi-person room into the app and taps the go-live button, which offers
 * a choice dialog from a RoomEntryFragment inside MainTabsFragment. Picking the multi-room entry
 * opens RoomActivity, which must show the room's name and six seat views. The server's room record
 * is then read under server.lock() to check its type and that the owner joined.
 */
package com.evleto.live

import android.view.View
import app.live.ui.RoomEntryFragment
import app.live.ui2.MainTabsFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.VoiceSeatView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LiveRooms

/** The owner of a multi-person room chooses, from the go-live button, to enter that room; it opens with its seats. */
@RunWith(RobolectricTestRunner::class)
class MultiRoomEntryJobTest {

    @Test
    fun enterOwnedMultiRoom() {
        AppRun.startServer().use { server ->
            val owner = HostScreens.host(server, "13800000441", "Host Oli")
            val multi = server.hosting().createMultiRoom(owner, "Karaoke Night")
            val main = LoginForms.loginWithPassword("13800000441", "host")

            main.findViewById<View>(R.id.btn_live)!!.performClick()
            // single() fails the test if the main activity holds no MainTabsFragment, or more than
            // one.
            val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
            val choice = waitFor("the entry choice") {
                tabs.childFragmentManager.fragments.filterIsInstance<RoomEntryFragment>().firstOrNull()?.dialog?.window?.decorView
                    ?.let { find(it, text("Enter my multi-person room")) }
            }
            // The dialog must offer both choices, and the !! fails the test when the own-room
            // option is missing.
            find(choice.rootView, text("Go live in my own room"))!!
            tap(choice)

            val screen = follow(RoomActivity::class.java)
            waitFor("the room's name") { find(screen.window.decorView, text("Karaoke Night")) }
            waitFor("the room's six seats") {
                // A seat matches only when its parent holds exactly six children, so a row with a
                // different count keeps the wait going.
                find(screen.window.decorView) { it is VoiceSeatView && (it.parent as android.view.ViewGroup).childCount == 6 }
            }
            val room = synchronized(server.lock()) { server.rooms().byRoomId(multi.roomId)!! }
            assertEquals(LiveRooms.MULTI_ROOM, room.roomType)
            waitFor("the owner in the room") { synchronized(server.lock()) { room.members().takeIf { owner in it } } }
        }
    }
}
