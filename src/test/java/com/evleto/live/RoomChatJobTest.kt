/*
 * Runs a room chat between two viewers against a local server. Max drives the app's room screen
 * and Mia is a ChatPeer in the same room. The test sends an empty message first, then a message
 * with an @mention picked from the room's user list. It checks that mention's content and target
 * as Mia's peer receives them, and finally that a message from Mia shows up on Max's screen. Each
 * waitFor polls its block until the block returns something other than null.
 */
package com.evleto.live

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.evleto.live.Screens.wordsOn

/** Two viewers chat in the room; one @mentions the other, picked from the room's user list. */
@RunWith(RobolectricTestRunner::class)
class RoomChatJobTest {

    @Test
    fun chatWithMention() {
        AppRun.startServer().use { server ->
        val owner = anchor(server, "13800000101", "Anchor Lea")
        val room = server.rooms().open(owner)
        server.accounts().create("13800000102", "secret102").apply { nickname = "Viewer Max" }
        val mia = server.accounts().create("13800000103", "secret103").apply { nickname = "Viewer Mia" }
        ChatPeer(server, mia, "secret103").use { peer ->
            peer.joinRoom(room.roomId)
            val screen = enter(server, "13800000102", "secret102", "Anchor Lea")
            val root = screen.window.decorView

            // The input opens from the placeholder line, so the EditText may not exist until after
            // this click; the next line polls for it.
            find(root, text("Say something…"))!!.performClick()
            val input = waitFor("the chat input") { find(root) { it is EditText } as EditText? }
            wordsOn(root, R.id.expandButton to "Barrage", R.id.panelToggle to "Emoji", R.id.sendButton to "Send")
            // An empty message is refused before it is sent.
            find(root) { it.id == R.id.sendButton }!!.performClick()
            // The send button is pressed while the input is still empty, so the latest toast must
            // be the refusal.
            assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast())

            // Typing @ opens the room's users; picking Mia mentions her.
            input.text!!.insert(input.selectionEnd, "@")
            // The user list appears in one of the room's dialogs; firstNotNullOfOrNull returns the
            // first dialog's match for Mia's name, or null so that waiting goes on.
            val row = waitFor("Mia in the user list") { RoomScreens.dialogs(screen).firstNotNullOfOrNull { find(it, text("Viewer Mia")) } }
            RoomScreens.clickable(row).performClick()
            // Equality with the whole string keeps this wait going until the picked name and its
            // trailing comma are both in the input.
            waitFor("the mention in the input") { input.text.toString().takeIf { it == "@Viewer Mia," } }
            input.text!!.append(" see you later")
            find(root) { it.id == R.id.sendButton }!!.performClick()

            // The peer's frames with code 2013 are searched for the one whose content holds the
            // appended words.
            val got = waitFor("Mia to get the message") { peer.roomJson(2013).firstOrNull { it["content"].asString.contains("see you later") } }
            assertEquals("@Viewer Mia, see you later", got["content"].asString)
            // The tidx field must carry Mia's idx, so the mention is addressed to the user picked
            // from the list.
            assertEquals(mia.idx, got["tidx"].asLong)

            // The peer sends this chat into the room, and Max's screen must then show it as a
            // TextView.
            peer.roomChat(owner.idx, "Hi Max")
            waitFor("Mia's message in the room chat") { find(root) { it is TextView && it.text.toString().contains("Hi Max") } }
        }
        }
    }
}
