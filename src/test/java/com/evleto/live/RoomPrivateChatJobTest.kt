/*
 * Drives a private chat from inside a live room. A second account, held by a ChatPeer, writes to
 * the signed-in viewer, who opens the room's message list, picks that conversation and answers in
 * the half-screen chat panel. The panel is found as the dialog that holds an EditText. Its root
 * view is then searched for the incoming text, checked with Screens.wordsOn for four of its
 * controls, and searched again for the sent text.
 */
package com.evleto.live

import android.view.View
import android.widget.EditText
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Private chat from inside a live room, in the room's half-screen panels. */
@RunWith(RobolectricTestRunner::class)
class RoomPrivateChatJobTest {

    @Test
    fun chatInsideTheRoom() {
        AppRun.startServer().use { server ->
            server.rooms().open(anchor(server, "13800000081", "Anchor Lea"))
            // This nickname is the label the conversation's row in the message list is found by.
            val bo = server.accounts().create("13800000083", "secret83").apply { nickname = "Room Bo" }
            val ann = server.accounts().create("13800000082", "secret82")
            ChatPeer(server, bo, "secret83").use { peer ->
                val screen = enter(server, "13800000082", "secret82", "Anchor Lea")
                peer.sendText(ann.idx, "Watching too?")

                find(screen.window.decorView) { it.contentDescription == "Messages" }!!.performClick()
                val row = waitFor("Bo's conversation in the room's message list") {
                    dialogs(screen).firstNotNullOfOrNull { find(it, text("Room Bo")) }
                }
                RoomScreens.clickable(row).performClick()
                val input = waitFor("the chat panel") {
                    dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is EditText } }
                } as EditText
                waitFor("Bo's text in the panel") { find(input.rootView, text("Watching too?")) }
                Screens.wordsOn(input.rootView, R.id.back to "Close", R.id.follow to "Follow",
                    R.id.toggle_input to "Voice", R.id.image to "Image")

                input.setText("Yes, from the room")
                find(input.rootView) { it.id == R.id.send }!!.performClick()
                // The reply is checked on both ends: the peer must receive it over its own
                // connection, and the panel must show it.
                peer.waitMessage("Ann's text from the room") { it.text == "Yes, from the room" }
                waitFor("the sent text in the panel") { find(input.rootView, text("Yes, from the room")) }
                Unit
            }
        }
    }
}
