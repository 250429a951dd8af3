/*
 * Opens rooms for two anchors and has the fan follow only one, through a direct POST to the follow
 * endpoint. It then logs the fan in and switches to the following tab. The tab fragment is found
 * through nested fragment managers, and its view tree is searched for shown texts. The followed
 * anchor and a live count of one must appear, and the other anchor must not. Last, the title, the
 * chips and the pager must stack on screen without overlap.
 */
package com.evleto.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.live.ui2.FollowGroupFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** The following tab lists the followed anchors who are on air; anchors not followed are not there. */
@RunWith(RobolectricTestRunner::class)
class FollowTabJobTest {

    @Test
    fun followedAnchorOnAirIsListed(): Unit = AppRun.startServer().use { server ->
        val followed = server.accounts().create("13800000041", "secret41").apply { nickname = "Anchor Cleo" }
        val other = server.accounts().create("13800000042", "secret42").apply { nickname = "Anchor Dan" }
        server.rooms().open(followed)
        server.rooms().open(other)
        val fan = server.accounts().create("13800000043", "secret43").apply { nickname = "Fan Eve" }
        follow(server, fan, followed)
        val main = LoginForms.loginWithPassword(fan.idx.toString(), "secret43")

        main.view<View>(R.id.tab_follow).performClick()
        // Waits until the fragment exists and has a view that is shown, since either can lag
        // behind the tab click.
        val tab = waitFor("the following tab") { followTab(main.supportFragmentManager)?.view?.takeIf { it.isShown } }
        waitFor("the followed anchor's room") { find(tab, text("Anchor Cleo")) }
        val title = waitFor("the live count in the tab's title") { find(tab, text("Live 1")) }
        // Checked only after Cleo is listed, so Dan's absence does not come from a list that has
        // not loaded.
        assertNull(find(tab, text("Anchor Dan")))
        // The tab row, the group chips and the room grid are laid out one below the other, none over another.
        val rows = listOf(title, tab.findViewById(R.id.flowLayout), tab.findViewById<View>(R.id.contentPager))
        // Each view's top must be at or below the previous one's bottom: a title at y 100 with
        // height 40 needs the chips at y 140 or more.
        rows.zipWithNext { above, below -> assertTrue(screenY(below) >= screenY(above) + above.height) }
    }

    /** Follows [anchor] as [fan] through the server's own API, as the app would. */
    private fun follow(server: LocalServer, fan: Account, anchor: Account) {
        val token = server.accounts().openSession(fan)
        val c = URL(server.baseUrl() + "Fans/Following").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The header is Base64 of the idx, a dot and the session token; the form repeats the idx
        // as useridx.
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${fan.idx}.$token".toByteArray()))
        c.outputStream.use { it.write("useridx=${fan.idx}&touseridx=${anchor.idx}&state=1".toByteArray()) }
        // An answer with code 100 counts as success; any other fails the test here.
        check(c.inputStream.use { String(it.readBytes()) }.contains("\"code\":100"))
    }

    private fun followTab(fm: FragmentManager): Fragment? {
        for (f in fm.fragments) {
            if (f is FollowGroupFragment) return f
            // Depth-first through child managers, since the tab may sit inside another fragment.
            followTab(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun screenY(v: View): Int = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun text(t: String): (View) -> Boolean = { it is TextView && it.text.toString() == t }

    /** A shown view under [v] matching [p]. */
    private fun find(v: View, p: (View) -> Boolean): View? {
        // Hidden views never match, and a match returns before its children are searched.
        if (v.isShown && p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }
}
