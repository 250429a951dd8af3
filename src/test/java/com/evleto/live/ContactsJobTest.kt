package com.evleto.live

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** My following and fans lists from the Me tab; unfollowing one I follow, following a fan back. */
@RunWith(RobolectricTestRunner::class)
class ContactsJobTest {

    @Test
    fun followingAndFans() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000071", "secret71").apply { nickname = "Mira" }
        val ava = server.accounts().create("13800000072", "secret72").apply { nickname = "Anchor Ava" }
        val bo = server.accounts().create("13800000073", "secret73").apply { nickname = "Anchor Bo" }
        val cy = server.accounts().create("13800000074", "secret74").apply { nickname = "Fan Cy" }
        followThroughApi(server, me, ava)
        followThroughApi(server, me, bo)
        followThroughApi(server, cy, me)
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret71")
        main.view<View>(ViewIds.tab_mine).performClick()

        // The following count opens the following page: both anchors, each marked as followed.
        main.view<View>(R.id.follow_countview).performClick()
        val contacts = follow(ContactActivity::class.java)
        val avaRow = waitFor("Ava in my following") { contacts.row("Anchor Ava") }
        val boRow = waitFor("Bo in my following") { contacts.row("Anchor Bo") }
        assertEquals("Following", boRow.followButton().text.toString())
        assertNull(contacts.row("Fan Cy"))

        // Unfollow Ava after confirming: the server drops the follow, the row offers to follow again.
        avaRow.followButton().performClick()
        assertEquals("Cancel", (contacts.dialogButton(R.id.negativeButton) as TextView).text.toString())
        contacts.dialogButton(R.id.positiveButton).performClick()
        // (A list change rebinds the rows, so each is looked up again.)
        waitFor("Ava no longer followed") { contacts.row("Anchor Ava")?.followButton()?.takeIf { it.text.toString() == "Follow" } }
        assertFalse(follows(server, me, ava))
        assertTrue(follows(server, me, bo))

        // The fans count opens the fans page: Cy, not yet followed back; following back is kept by the server.
        contacts.onBackPressedDispatcher.onBackPressed()
        main.view<View>(R.id.fans_countview).performClick()
        val fans = follow(ContactActivity::class.java)
        val cyRow = waitFor("Cy in my fans") { fans.row("Fan Cy") }
        assertEquals("Follow", cyRow.followButton().text.toString())
        assertNull(fans.row("Anchor Bo"))
        cyRow.followButton().performClick()
        waitFor("Cy followed back") { fans.row("Fan Cy")?.followButton()?.takeIf { it.text.toString() == "Following" } }
        assertTrue(follows(server, me, cy))
        assertEquals(2, synchronized(server.lock()) { me.follows })
    }

    private fun follows(server: LocalServer, a: Account, b: Account): Boolean = followList(server, a).contains(b.idx)

    /** Who [a] follows, as the server answers the follow list. */
    private fun followList(server: LocalServer, a: Account): List<Long> {
        val token = server.accounts().openSession(a)
        val c = URL(server.baseUrl() + "Fans/getMyFollowList?useridx=${a.idx}").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${a.idx}.$token".toByteArray()))
        val body = c.inputStream.use { String(it.readBytes()) }
        return Regex("\"useridx\":(\\d+)").findAll(body).map { it.groupValues[1].toLong() }.toList()
    }

    /** The list row on the current page holding the text [name], or null. */
    private fun FragmentActivity.row(name: String): View? =
        window.decorView.find(name)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }

    private fun View.followButton(): TextView = findViewById<TextView>(R.id.follow_button)!!

    private fun View.find(text: String): View? {
        // Shown on screen: the pages beside the current one are laid out off screen.
        if (isShown && this is TextView && this.text.toString() == text && getGlobalVisibleRect(Rect())) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The button [id] of the dialog some screen of this activity shows. */
    private fun FragmentActivity.dialogButton(id: Int): View = waitFor("a dialog") {
        fun search(fragments: List<Fragment>): DialogFragment? = fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true } ?: search(it.childFragmentManager.fragments)
        }
        search(supportFragmentManager.fragments)?.dialog?.window?.decorView?.findViewById<View>(id)?.takeIf { it.isShown }
    }

    /** [fan] follows [user] through the server's own API, as the app would. */
    private fun followThroughApi(server: LocalServer, fan: Account, user: Account) {
        val token = server.accounts().openSession(fan)
        val c = URL(server.baseUrl() + "Fans/Following").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${fan.idx}.$token".toByteArray()))
        c.outputStream.use { it.write("useridx=${fan.idx}&touseridx=${user.idx}&state=1".toByteArray()) }
        check(c.inputStream.use { String(it.readBytes()) }.contains("\"code\":100"))
    }
}
