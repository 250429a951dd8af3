package com.evleto.live

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.BlacklistManager
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.ReportActivity
import com.evleto.live.component.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * A user I report goes on my blacklist (socket 1035; the report page opened for them, as a room member's card
 * opens it), the blacklist page in the settings lists them, and removing them takes them off.
 */
@RunWith(RobolectricTestRunner::class)
class BlacklistJobTest {

    @Test
    fun addListAndRemove() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000091", "secret91").apply { nickname = "Mira"; roomId = 880091 }
        val ted = server.accounts().create("13800000092", "secret92").apply { nickname = "Troll Ted" }
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret91")

        // Add: report Ted; the server answers 1035 and the app keeps him as blacklisted.
        val app = RuntimeEnvironment.getApplication()
        val report = AppRun.start(Robolectric.buildActivity(ReportActivity::class.java,
            Intent(app, ReportActivity::class.java).putExtra("userId", ted.idx)))
        waitFor("a report reason") { report.row(report.view<RecyclerView>(R.id.reasonList), 0) }.performClick()
        val submit = report.view<View>(R.id.submitButton)
        waitFor("the submit button enabled") { submit.takeIf { it.isEnabled } }.performClick()
        waitFor("the blacklist notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Added to the blacklist" } }
        assertTrue(BlacklistManager.isBlackUser(ted.idx))
        assertEquals(listOf(ted.idx), blacklist(server, me))

        // List: Me → settings → blacklist.
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.send_ll).performClick()
        val settings = follow(SettingActivity::class.java)
        settings.view<View>(R.id.setting_blacklist).performClick()
        val row = waitFor("Ted on the blacklist") { settings.shown("Troll Ted") }.row()
        assertEquals("ID: ${ted.idx}", row.findViewById<TextView>(R.id.nameText)!!.text.toString())

        // Remove: the server takes him off, and so do the list and the app.
        row.findViewById<View>(R.id.avatarItemClick)!!.performClick()
        waitFor("Ted off the list") { if (settings.shown("Troll Ted") == null) Unit else null }
        assertEquals(emptyList<Long>(), blacklist(server, me))
        assertFalse(BlacklistManager.isBlackUser(ted.idx))
    }

    /** The users on [me]'s room blacklist, as the server lists them. */
    private fun blacklist(server: LocalServer, me: Account): List<Long> {
        val token = server.accounts().openSession(me)
        val c = URL(server.baseUrl() + "Living/GetBlackUser?roomid=${me.roomId}").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${me.idx}.$token".toByteArray()))
        val body = c.inputStream.use { String(it.readBytes()) }
        return Regex("\"useridx\":(\\d+)").findAll(body).map { it.groupValues[1].toLong() }.toList()
    }

    private fun FragmentActivity.row(list: RecyclerView, position: Int): View? =
        list.findViewHolderForAdapterPosition(position)?.itemView

    private fun FragmentActivity.shown(text: String): View? = window.decorView.find(text)

    private fun View.find(text: String): View? {
        if (isShown && this is TextView && this.text.toString() == text && getGlobalVisibleRect(Rect())) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The list row holding this view. */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()
}
