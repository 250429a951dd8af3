/*
 * Covers what an admin can do from another viewer's card in a live room. One viewer is made admin
 * and enters through the app, while the other joins through a ChatPeer that watches the server's
 * side. openCard reopens the card from the audience list before each of four steps: follow,
 * private chat, mute and mention. The dialogs are closed between steps so each search finds only
 * the new card.
 */
package com.evleto.live

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * An admin opens another viewer's card in the room: follows her, writes to her privately, mutes her (her next
 * chat message is refused by the server) and @-mentions her.
 */
@RunWith(RobolectricTestRunner::class)
class RoomUserCardJobTest {

    @Test
    fun userCard() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000221", "Anchor Mo")
            val room = server.rooms().open(owner)
            val max = server.accounts().create("13800000222", "secret222").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000223", "secret223").apply { nickname = "Viewer Mia" }
            server.rooms().addAdmin(owner, max)
            ChatPeer(server, mia, "secret223").use { peer ->
                peer.joinRoom(room.roomId)
                val screen = enter(server, "13800000222", "secret222", "Anchor Mo")

                // Follow from the card.
                var card = openCard(screen, "Viewer Mia")
                waitFor("her ID on the card") { find(card, text("ID: ${mia.idx}")) }
                AccountScreens.tap(find(card) { it.id == R.id.followEntry }!!)
                // The follow is checked on the server as her fan count reaching one, before the
                // card is expected to change its label.
                waitFor("the follow on the server") { synchronized(server.lock()) { mia.fans.takeIf { it == 1 } } }
                waitFor("the card showing it") { find(card, text("Following")) }
                RoomScreens.closeDialogs(screen)

                // A private message from the card.
                card = openCard(screen, "Viewer Mia")
                AccountScreens.tap(RoomScreens.clickable(find(card, text("Private chat"))!!))
                // The chat panel is told apart from the card as the dialog that holds the send
                // button.
                val chat = waitFor("the private chat") { dialogs(screen).firstOrNull { find(it) { v -> v.id == R.id.send } != null } }
                (find(chat) { it is EditText } as EditText).setText("Hello Mia")
                find(chat) { it.id == R.id.send }!!.performClick()
                peer.waitMessage("Max's private message") { it.text == "Hello Mia" && it.fromId == max.idx }
                RoomScreens.closeDialogs(screen)

                // The admin mutes her for 5 minutes; her next chat line is refused.
                card = openCard(screen, "Viewer Mia")
                AccountScreens.tap(find(card, text("Manage"))!!)
                AccountScreens.tap(waitFor("the member's actions") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Mute")) } })
                val durations = waitFor("the durations") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
                // Position 1 picks the second duration in the list.
                durations.listView.performItemClick(null, 1, 1)
                // ByteBuffer getters advance the position, so the predicate reads two longs and
                // then an int in order. A failed check stops the rest from being read, and that
                // frame does not match.
                peer.waitFrame("the mute in the room", 2071) { it.long == max.idx && it.long == mia.idx && it.int == 5 }
                synchronized(server.lock()) { assertEquals(true, room.isMuted(mia)) }
                RoomScreens.closeDialogs(screen)
                peer.roomChat(owner.idx, "Can you hear me?")
                // After the int, the rest of the frame's buffer is read as text and searched for
                // the mute refusal.
                peer.waitFrame("the refusal", 2058) { it.int == 2 && String(ByteArray(it.remaining()).also { b -> it.get(b) }).contains("You are muted in this room") }

                // @ from the card puts her name in the chat input.
                card = openCard(screen, "Viewer Mia")
                AccountScreens.tap(find(card, text("@ Mention"))!!)
                val input = waitFor("the chat input") { find(screen.window.decorView) { it is EditText && it.id == R.id.inputEdit } as EditText? }
                assertEquals("@Viewer Mia,", input.text.toString())
                // The refused line must not appear anywhere on the admin's room screen.
                assertNull(find(screen.window.decorView) { it is TextView && it.text.contains("Can you hear me?") })
            }
        }
    }

    /** The card of [name], opened from the room's audience list. */
    private fun openCard(screen: RoomActivity, name: String): View {
        AccountScreens.tap(find(screen.window.decorView, text("Audience"))!!)
        val row = waitFor("$name in the audience") { dialogs(screen).firstNotNullOfOrNull { find(it, text(name)) } }
        RoomScreens.clickable(row).performClick()
        // The card is the dialog holding the tvFollow view, which tells it apart from the audience
        // list it was opened from.
        return waitFor("the card") { dialogs(screen).firstOrNull { find(it) { v -> v.id == R.id.tvFollow } != null } }
    }
}
