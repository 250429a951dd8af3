/*
 * Creates a host with two multi-person rooms, plus a friend's room with the host added as a
 * member. The test logs in with the host's phone and the password "host", then goes from the Me
 * tab to the live data web page. There it follows the "My rooms" link through `tapLink`. The rooms
 * list must show all three rooms; entering Poetry Corner opens RoomActivity and makes the host a
 * member of that room on the server.
 */
package com.evleto.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.Screens.tapLink
import com.evleto.live.component.activity.MyManageRoomActivity
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.AppWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An anchor's live data page links to the anchor's multi-person rooms: those owned and those joined (as a member)
 * are listed, and an owned one is entered from the list.
 */
@RunWith(RobolectricTestRunner::class)
class OwnedRoomsJobTest {

    @Test
    fun ownRooms() {
        AppRun.startServer().use { server ->
            val owner = HostScreens.host(server, "13800000551", "Host Max")
            server.hosting().createMultiRoom(owner, "Karaoke Night")
            val poetry = server.hosting().createMultiRoom(owner, "Poetry Corner")
            val friend = server.accounts().create("13800000552", "secret552").apply { nickname = "Friend Flo" }
            // The host joins this room without owning it, which gives the list its "joined" entry.
            server.hosting().addMember(server.hosting().createMultiRoom(friend, "Friends Hall"), owner)

            val main = LoginForms.loginWithPassword("13800000551", "host")
            main.view<View>(ViewIds.tab_mine).performClick()
            // The entry is found by id and waited for, as the Me tab's content may not be laid out
            // yet.
            tap(waitFor("my live data") { find(main.window.decorView) { it.id == R.id.freview } })
            val web = follow(WebActivity::class.java)
            val page = waitFor("the live data page") { Screens.find(web.window.decorView) { it is AppWebView } as AppWebView? }
            page.tapLink(server, "My rooms")

            // Owned and joined rooms; the owned one is entered.
            val rooms = follow(MyManageRoomActivity::class.java)
            waitFor("my rooms") { find(rooms.window.decorView, text("Friends Hall")) }
            find(rooms.window.decorView, text("Karaoke Night"))!!
            // The list shows each room's server roomId as "Room ID: …".
            find(rooms.window.decorView, text("Room ID: ${poetry.roomId}"))!!
            // `RoomScreens.clickable` turns the name label into the clickable view that holds it
            // before the tap.
            tap(RoomScreens.clickable(find(rooms.window.decorView, text("Poetry Corner"))!!))
            val room = follow(RoomActivity::class.java)
            waitFor("the room's name") { find(room.window.decorView, text("Poetry Corner")) }
            waitFor("the owner in the room") {
                // byRoomId may return null, and `?.` keeps polling until the room exists and lists
                // the owner.
                synchronized(server.lock()) { server.rooms().byRoomId(poetry.roomId)?.members()?.takeIf { owner in it } }
            }

            // Three items: the two rooms owned and the one joined; read after RoomActivity opened,
            // from the list activity.
            assertEquals(3, rooms.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        }
    }
}
