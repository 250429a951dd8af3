package com.evleto.live

import android.view.View
import android.view.ViewGroup
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.ConversationActivity
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.UserCenterActivity
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text

/** The ways to the chat screens, as a user takes them, and what the chat tests look for on screen. */
object ChatScreens {

    /**
     * From the main screen to the private chat with [other], whose moment ([moment]) is in the moments tab: the
     * author's avatar opens their user center, whose message button opens the chat.
     */
    fun openChat(main: MainActivity, other: Account, moment: String): ConversationActivity =
        openChat(openUserCenter(main, other, moment))

    /** From the main screen's moments tab to the user center of [other], the author of [moment]. */
    fun openUserCenter(main: MainActivity, other: Account, moment: String): UserCenterActivity {
        main.view<View>(R.id.tab_dynamic).performClick()
        val row = waitFor("${other.nickname}'s moment") { find(main.window.decorView, text(moment))?.parent as ViewGroup? }
        row.findViewById<View>(R.id.avatar).performClick()
        val center = follow(UserCenterActivity::class.java)
        waitFor("${other.nickname}'s user center") { find(center.window.decorView, text(other.nickname)) }
        return center
    }

    /** The user center's message button opens the private chat with that user. */
    fun openChat(center: UserCenterActivity): ConversationActivity {
        center.view<View>(R.id.btnMessage).performClick()
        return follow(ConversationActivity::class.java)
    }

    /** Posts a moment as [author] through the server's own API, as the app would. */
    fun post(server: LocalServer, author: Account, content: String) {
        request(server, author, "AddMoments", "content=${URLEncoder.encode(content, "UTF-8")}")
    }

    /** Calls an API path of the server as [user], with a form body; fails unless the answer is code 100. */
    fun request(server: LocalServer, user: Account, path: String, form: String): String {
        val token = server.accounts().openSession(user)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${user.idx}.$token".toByteArray()))
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }.also { check(it.contains("\"code\":100")) }
    }
}
