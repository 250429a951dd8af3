package com.evleto.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.DynamicDetailActivity
import com.evleto.live.component.activity.LikeListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

/** The moments tab lists what accounts posted; a moment can be liked, its likers and its page opened. */
@RunWith(RobolectricTestRunner::class)
class MomentsFeedJobTest {

    @Test
    fun browseLikeAndOpenAMoment(): Unit = AppRun.startServer().use { server ->
        val author = server.accounts().create("13800000031", "secret31").apply { nickname = "Poster Ann" }
        post(server, author, "Sunset at the pier")
        val viewer = server.accounts().create("13800000032", "secret32").apply { nickname = "Viewer Bo" }
        val main = LoginForms.loginWithPassword(viewer.idx.toString(), "secret32")

        // The moments tab shows the posted moment with its author.
        main.view<View>(R.id.tab_dynamic).performClick()
        val row = waitFor("the moment in the feed") {
            find(main.window.decorView, text("Sunset at the pier"))?.parent as ViewGroup?
        }
        find(row, text("Poster Ann"))!!
        // The tab's title is drawn whole above the feed.
        val title = find(main.view<View>(R.id.appBarLayout), text("Moments"))!!
        assertEquals(title.height, Screens.rect(title).height())

        // A like reaches the server; the row counts it, and its likers' list (from the server) names the viewer.
        row.findViewById<View>(R.id.like).performClick()
        waitFor("the like on the row") { row.findViewById<TextView>(R.id.like).takeIf { it.text.toString() == "1" } }
        row.findViewById<View>(R.id.like_users).performClick()
        val likers = AppRun.follow(LikeListActivity::class.java)
        waitFor("the viewer among the likers") { find(likers.window.decorView, text("Viewer Bo")) }
        likers.finish()

        // The moment's own page shows it, with its author and the like.
        row.performClick()
        val detail = AppRun.follow(DynamicDetailActivity::class.java)
        waitFor("the moment's page") {
            detail.window.decorView.takeIf { page -> listOf("Sunset at the pier", "Poster Ann").all { find(page, text(it)) != null } }
        }
        assertEquals("1", detail.view<TextView>(R.id.tv_like).text.toString())
    }

    /** Posts a moment as [author] through the server's own API, as the app would. */
    private fun post(server: LocalServer, author: Account, content: String) {
        val token = server.accounts().openSession(author)
        val c = URL(server.baseUrl() + "AddMoments").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${author.idx}.$token".toByteArray()))
        c.outputStream.use { it.write("content=${URLEncoder.encode(content, "UTF-8")}".toByteArray()) }
        check(c.inputStream.use { String(it.readBytes()) }.contains("\"code\":100"))
    }

    private fun text(t: String): (View) -> Boolean = { it is TextView && it.text.toString() == t }

    /** A shown view under [v] matching [p]. */
    private fun find(v: View, p: (View) -> Boolean): View? {
        if (v.isShown && p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }
}
