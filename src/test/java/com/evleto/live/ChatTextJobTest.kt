package com.evleto.live

import android.view.View
import android.widget.EditText
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.LoginForms.view
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A private text reaches the other user, and their answers show in the chat (one sent while away, one live). */
@RunWith(RobolectricTestRunner::class)
class ChatTextJobTest {

    @Test
    fun sendAndReceiveText(): Unit = AppRun.startServer().use { server ->
        val bo = server.accounts().create("13800000052", "secret52").apply { nickname = "Chat Bo" }
        ChatScreens.post(server, bo, "Bo's first moment")
        val ann = server.accounts().create("13800000051", "secret51").apply { nickname = "Chat Ann" }
        ChatPeer(server, bo, "secret52").use { peer ->
            // Sent while Ann is away: it comes when she opens the chat (the 320003 batch), and her app acknowledges it.
            peer.sendText(ann.idx, "Are you there?")
            val main = LoginForms.loginWithPassword(ann.idx.toString(), "secret51")
            val center = ChatScreens.openUserCenter(main, bo, "Bo's first moment")
            // A busy phone: each io task waits 0.4 s while the chat opens, so the batch's rows land after its first load.
            RxJavaPlugins.setIoSchedulerHandler { io -> Schedulers.from { task -> io.scheduleDirect { Thread.sleep(400); task.run() } } }
            val chat = try {
                val opened = ChatScreens.openChat(center)
                waitFor("Bo's earlier text in the chat") { find(opened.window.decorView, text("Are you there?")) }
                opened
            } finally {
                RxJavaPlugins.setIoSchedulerHandler(null)
            }
            waitFor("Ann's app acknowledging it") { server.im().messages().firstOrNull { it.text() == "Are you there?" && it.delivered } }

            chat.view<EditText>(R.id.etInput).setText("Hello Bo")
            chat.view<View>(R.id.tv_send).performClick()
            val got = peer.waitMessage("Ann's text") { it.text == "Hello Bo" }
            assertEquals(ann.idx, got.fromId)
            waitFor("the sent text in the chat") { find(chat.window.decorView, text("Hello Bo")) }

            peer.sendText(ann.idx, "Hi Ann")
            val answer = waitFor("Bo's answer in the chat") { find(chat.window.decorView, text("Hi Ann")) }
            assertEquals(View.VISIBLE, answer.visibility)
        }
    }
}
