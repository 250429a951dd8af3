package com.evleto.live

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.LoginForms.view
import com.evleto.live.component.view.ChatStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sent text shows read once the other user opens the chat, the app acknowledges what it receives, and a text
 * sent while the socket is down shows failed and goes out when tapped again.
 */
@RunWith(RobolectricTestRunner::class)
class ChatResendJobTest {

    @Test
    fun readReceiptAcksAndResend(): Unit = AppRun.startServer().use { server ->
        val bo = server.accounts().create("13800000062", "secret62").apply { nickname = "Resend Bo" }
        ChatScreens.post(server, bo, "Bo's moment")
        val ann = server.accounts().create("13800000061", "secret61").apply { nickname = "Resend Ann" }
        ChatPeer(server, bo, "secret62").use { peer ->
            val main = LoginForms.loginWithPassword(ann.idx.toString(), "secret61")
            val chat = ChatScreens.openChat(main, bo, "Bo's moment")

            // Sent, then read: Bo opening the conversation turns the state to read (level 1).
            send(chat, "First")
            peer.waitMessage("the first text") { it.text == "First" }
            peer.openConversation(ann.idx)
            waitFor("the first text shown read") { status(chat, "First")?.takeIf { it.isShown && it.drawable.level == 1 } }

            // What the app receives it acknowledges (320002).
            peer.sendText(ann.idx, "Got it")
            waitFor("Bo's text in the chat") { find(chat.window.decorView, text("Got it")) }
            waitFor("Ann's app acknowledging Bo's text") {
                server.im().messages().firstOrNull { it.text() == "Got it" && it.delivered }
            }

            // The socket fails; a text sent before the app has connected again shows failed.
            assertEquals(1, server.im().dropConnections(ann.idx))
            Thread.sleep(300)
            send(chat, "Second")
            val failed = waitFor("the second text shown failed") { status(chat, "Second")?.takeIf { it.isShown && it.drawable.level == 2 } }
            waitFor("the app connected again") { server.sockets().isOnline(ann.idx).takeIf { it } }
            assertTrue(peer.received().none { it.text == "Second" })

            // A tap on the failed mark sends it again: Bo gets it and it shows sent.
            failed.performClick()
            val resent = peer.waitMessage("the resent text") { it.text == "Second" }
            assertEquals(ann.idx, resent.fromId)
            val sent = waitFor("the second text shown sent") { status(chat, "Second")?.takeIf { it.isShown && it.drawable.level == 0 } }
            assertTrue(sent.isShown)
        }
    }

    private fun send(chat: android.app.Activity, text: String) {
        (chat as androidx.fragment.app.FragmentActivity).view<EditText>(R.id.etInput).setText(text)
        chat.view<View>(R.id.tv_send).performClick()
    }

    /** The state mark beside the sent text [t]. */
    private fun status(chat: android.app.Activity, t: String): ChatStatusView? {
        val bubble = find(chat.window.decorView, text(t)) as TextView? ?: return null
        return (bubble.parent as View).findViewById(R.id.tv_retry)
    }
}
