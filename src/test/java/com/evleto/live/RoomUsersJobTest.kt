package com.evleto.live

import android.view.View
import android.widget.EditText
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's online users list everyone in the room, guards marked; a guard's space lists the anchor's guards. */
@RunWith(RobolectricTestRunner::class)
class RoomUsersJobTest {

    @Test
    fun onlineUsersAndGuards() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000201", "Anchor Kim")
            val room = server.rooms().open(owner)
            val max = server.accounts().create("13800000202", "secret202").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000203", "secret203").apply { nickname = "Viewer Mia" }
            server.gifts().guard(max, owner, 30)
            ChatPeer(server, mia, "secret203").use { peer ->
                peer.joinRoom(room.roomId)
                val screen = enter(server, "13800000202", "secret202", "Anchor Kim")

                AccountScreens.tap(find(screen.window.decorView, text("Audience"))!!)
                val list = waitFor("the online users") { dialogs(screen).firstOrNull { find(it, text("Viewer Mia")) != null } }
                for (name in listOf("Anchor Kim", "Viewer Mia", "Viewer Max")) waitFor(name) { find(list, text(name)) }
                // Max, the anchor's guard, is marked as one; Mia is not.
                fun row(name: String) = RoomScreens.clickable(find(list, text(name))!!)
                assertEquals(View.VISIBLE, row("Viewer Max").findViewById<View>(R.id.iconView)!!.visibility)
                assertEquals(View.GONE, row("Viewer Mia").findViewById<View>(R.id.iconView)!!.visibility)
                // With users listed the empty state stays hidden; a search that matches no one shows it.
                val empty = list.findViewById<View>(R.id.emptyLayout)!!
                waitFor("no empty state") { empty.takeIf { it.visibility == View.GONE } }
                (find(list) { it is EditText } as EditText).setText("Nobody")
                waitFor("the empty state") { empty.takeIf { it.isShown } }
                RoomScreens.closeDialogs(screen)

                // The guard's space: the anchor's guards.
                AccountScreens.tap(find(screen.window.decorView) { it.id == R.id.gift_frame }!!)
                waitFor("Max among the anchor's guards") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Viewer Max")) } }
            }
        }
    }
}
