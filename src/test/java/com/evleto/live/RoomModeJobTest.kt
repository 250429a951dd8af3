package com.evleto.live

import android.widget.EditText
import com.evleto.live.HostScreens.tap
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.clickable
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The anchor makes the room a ticket room before going live and picks its price (a viewer is asked for the
 * ticket), then sets a room password while live (the next viewer is asked for it and enters with it). A password set
 * before is offered for removal first, in the mode picker and in the password tool; OK removes it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomModeJobTest {

    @Test
    fun roomModes() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000471", "Host Jay")
            synchronized(server.lock()) { anchor.roomPassword = 1234 }
            val screen = HostScreens.openPreview(LoginForms.loginWithPassword("13800000471", "host"))
            fun removePassword() {
                tap(waitFor("the removal question") {
                    dialogs(screen).firstNotNullOfOrNull { find(it, text("Remove the room password?"))?.let { d -> find(d.rootView, text("OK")) } }
                })
                waitFor("the password removed") { if (UserSession2.get().haveRoomPassword()) null else Unit }
                assertEquals(0, synchronized(server.lock()) { anchor.roomPassword })
            }

            // The mode picker: a ticket room at the first price offered.
            tap(find(screen.window.decorView, text("Normal room"))!!)
            val ticket = waitFor("the mode picker") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Ticket room")) } }
            tap(clickable(ticket))
            removePassword()
            waitFor("the ticket mode picked before the removal") { find(screen.window.decorView, text("Ticket room: 10000 coins")) }
            tap(clickable(dialogs(screen).firstNotNullOf { find(it, text("Ticket room")) }))
            waitFor("the ticket mode chosen") { find(screen.window.decorView, text("Ticket room: 10000 coins")) }
            // The ticket's edit button offers the prices; the preview follows the one picked.
            val ticketRow = dialogs(screen).firstNotNullOf { find(it, text("Ticket room")) }.parent as android.view.View
            tap(find(ticketRow) { it.id == R.id.ticketItemButton }!!)
            tap(clickable(waitFor("the prices") { dialogs(screen).firstNotNullOfOrNull { find(it, text("30000")) } }))
            tap(dialogs(screen).firstNotNullOf { find(it, text("Done")) })
            waitFor("the new price on the preview") { find(screen.window.decorView, text("Ticket room: 30000 coins")) }
            val room = HostScreens.start(server, screen, anchor)
            assertEquals(30000, synchronized(server.lock()) { room.ticketPrice })

            val first = server.accounts().create("13800000472", "secret472")
            ChatPeer(server, first, "secret472").use { peer ->
                peer.enterRoom(room.roomId)
                val answer = peer.waitFrame("the ticket demand", 2001)
                assertEquals(8, answer.int)
                assertEquals(30000, answer.int)
            }

            // While live: a room password from the tool panel.
            tap(find(screen.window.decorView, text("More"))!!)
            tap(waitFor("the password tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Room password")) } })
            val input = waitFor("the password prompt") { dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is EditText } } } as EditText
            input.setText("4321")
            tap(find(input.rootView, text("OK"))!!)
            waitFor("the password on the server") { synchronized(server.lock()) { anchor.roomPassword.takeIf { it == 4321 } } }

            val second = server.accounts().create("13800000473", "secret473")
            ChatPeer(server, second, "secret473").use { peer ->
                peer.enterRoom(room.roomId)
                assertEquals(6, peer.waitFrame("the password demand", 2001).int)
                peer.enterRoom(room.roomId, 4321)
                peer.waitFrame("the ticket demand after the password", 2001) { it.int == 8 }
            }
            tap(find(screen.window.decorView, text("More"))!!)
            tap(waitFor("the password tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Room password")) } })
            removePassword()
        }
    }
}
