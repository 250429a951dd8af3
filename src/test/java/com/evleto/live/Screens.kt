package com.evleto.live

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evleto.live.AppRun.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

/** What the job tests look for on screen, and what other users do through the server's API. */
object Screens {

    fun text(t: String): (View) -> Boolean = { it is TextView && it.text.toString() == t }

    /** A shown view under [v] matching [p]. */
    fun find(v: View, p: (View) -> Boolean): View? {
        if (v.isShown && p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }

    /** The part of [v] drawn on screen, in screen coordinates. */
    fun rect(v: View): Rect = Rect().also { v.getGlobalVisibleRect(it) }

    /** The shown view under [v] showing [t], once it is there. */
    fun shown(v: View, t: String): View = waitFor("\"$t\" shown") { find(v, text(t)) }

    /**
     * Each control (by id) under [v] shows its word (its own text, or a label over it: placeholder art has none),
     * once the control is there.
     */
    fun wordsOn(v: View, vararg words: Pair<Int, String>) = words.forEach { (id, word) ->
        waitFor<View>("\"$word\" on its control") {
            val control = find(v) { it.id == id } ?: return@waitFor null
            val at = IntArray(2).also { control.getLocationOnScreen(it) }
            find(v) {
                val on = IntArray(2).also { l -> it.getLocationOnScreen(l) }
                val x = on[0] + it.width / 2 - at[0]
                val y = on[1] + it.height / 2 - at[1]
                it is TextView && it.width > 0 && it.text.ifEmpty { it.hint ?: "" }.toString() == word &&
                    x in 0..control.width && y in 0..control.height
            }
        }
    }

    /** The first fragment of [cls] in [fm] or its children's managers. */
    fun <F : Fragment> fragment(fm: FragmentManager, cls: Class<F>): F? {
        for (f in fm.fragments) {
            if (cls.isInstance(f)) return cls.cast(f)
            fragment(f.childFragmentManager, cls)?.let { return it }
        }
        return null
    }

    /** The next activity the app asked the system to start, without starting it. */
    fun nextStarted(): Intent = waitFor("an activity start") {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The last URL the web view was asked to load. */
    fun WebView.loaded(): String? = shadowOf(this).lastLoadedUrl

    /**
     * A tap on the link [text] of the page the web view loaded from [server]: the link's call on the app's bridge
     * (`javascript:android.method('argument')`) is made as the page's script would make it (Robolectric runs none).
     */
    fun WebView.tapLink(server: LocalServer, text: String) {
        val url = Uri.parse(waitFor("the page loaded") { loaded() })
        val html = URL(server.baseUrl() + url.encodedPath!!.trimStart('/') + "?" + url.encodedQuery).readText()
        val (method, argument) = Regex("""href="javascript:android\.(\w+)\('([^']*)'\)">\Q$text\E<""").find(html)!!.destructured
        val bridge = shadowOf(this).getJavascriptInterface("android")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, argument.replace("&quot;", "\""))
    }

    /** [account] calls an API path of the server with form parameters, signed in as the app would be. */
    fun callAs(server: LocalServer, account: Account, path: String, vararg params: Pair<String, Any>): String {
        val token = server.accounts().openSession(account)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${account.idx}.$token".toByteArray()))
        val body = params.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v.toString(), "UTF-8")}" }
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }.also { check(it.contains("\"code\":100")) { it } }
    }
}
