package com.evleto.live

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.PrefsUtils
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.ContactActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.model.AnchorProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * J89: my user center (Me → avatar) and another user's (from my fans list), their header shown on screen; J90 from
 * another user's center: follow them, message them, enter their room.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterJobTest {

    /** Each test starts as a new process would (the app's singletons outlive a test; see MineJobTest). */
    @After
    fun endProcess() {
        AppRun.endProcess()
        for (name in listOf("prefs", "editor")) {
            PrefsUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun myUserCenterShowsMyHeader() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000051", "secret51").apply { nickname = "Mira"; fans = 7; follows = 3 }
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret51")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.changeuavatarview).performClick()
        val center = follow(UserCenterActivity::class.java)

        center.onScreen(R.id.nameText, "Mira")
        center.onScreen(R.id.infoText, "ID: ${me.idx}")
        center.onScreen(R.id.followText, "7")
        center.onScreen(R.id.visitText, "3")
        center.onScreen(R.id.fansText, "Fans")
        center.onScreen(R.id.likeText, "Following")
        // My own page offers "Edit profile", not follow and message.
        center.view<View>(R.id.btnEditProfile)
        assertFalse(center.findViewById<View>(R.id.btnFollow)!!.isShown)
        assertFalse(center.findViewById<View>(R.id.btnMessage)!!.isShown)
        center.onScreen(R.id.B0, null)
        center.apart(R.id.nameText, R.id.infoText, R.id.followText, R.id.fansText, R.id.visitText, R.id.likeText,
                R.id.btnEditProfile, R.id.B0)
    }

    @Test
    fun followMessageAndEnterTheRoomOfAFan() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000052", "secret52").apply { nickname = "Mira" }
        val cleo = server.accounts().create("13800000053", "secret53").apply { nickname = "Anchor Cleo"; follows = 4 }
        followThroughApi(server, cleo, me)
        val room = server.rooms().open(cleo)
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret52")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.fans_countview).performClick()
        val contacts = follow(ContactActivity::class.java)
        waitFor("Cleo in my fans") { contacts.shown(contacts.window.decorView, "Anchor Cleo") }.row().performClick()
        val center = follow(UserCenterActivity::class.java)
        center.onScreen(R.id.nameText, "Anchor Cleo")
        center.onScreen(R.id.infoText, "ID: ${cleo.idx}")
        center.onScreen(R.id.followText, "0")
        center.onScreen(R.id.visitText, "5")
        assertFalse(center.findViewById<View>(R.id.btnEditProfile)!!.isShown)
        center.apart(R.id.nameText, R.id.infoText, R.id.followText, R.id.visitText, R.id.btnFollow, R.id.btnMessage,
                R.id.layoutRoomEnter)

        // J90: follow; the server keeps it and the button turns to "Following", no longer enabled.
        val followButton = center.view<TextView>(R.id.btnFollow)
        assertEquals("Follow", followButton.text.toString())
        followButton.performClick()
        waitFor("the followed state") { followButton.takeIf { it.text.toString() == "Following" && !it.isEnabled } }
        assertTrue(synchronized(server.lock()) { cleo.fans == 1 && me.follows == 1 })

        // Message: the conversation with Cleo opens.
        center.view<View>(R.id.btnMessage).performClick()
        val chat = nextStart()
        assertEquals("com.evleto.live.component.activity.ConversationActivity", chat.component!!.className)
        assertEquals(cleo.idx, chat.getLongExtra("otherIdx", 0))
        assertEquals("Anchor Cleo", chat.getStringExtra("title"))

        // Enter the room: the live room is asked for Cleo's room on air.
        center.view<View>(R.id.layoutRoomEnter).performClick()
        val enter = nextStart()
        assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
        val anchor = enter.getParcelableExtra<AnchorProfile>("enter_room")!!
        assertEquals(room.roomId, anchor.roomId)
        assertEquals(cleo.idx, anchor.userIdx)
    }

    private fun nextStart(): Intent =
        waitFor("an activity start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** The text view [id] shows [text] (any text when null), drawn inside the screen and not covered by its parents' bounds. */
    private fun androidx.fragment.app.FragmentActivity.onScreen(id: Int, text: String?) {
        val v = view<View>(id)
        if (text != null) waitFor("\"$text\" in ${resources.getResourceEntryName(id)}") {
            v.takeIf { (it as TextView).text.toString() == text }
        }
        val r = Rect()
        assertTrue("${resources.getResourceEntryName(id)} is on screen", v.getGlobalVisibleRect(r) && r.width() > 0 &&
                r.height() > 0 && r.bottom <= window.decorView.height)
    }

    /** The views lie side by side: no two of them overlap on screen. */
    private fun androidx.fragment.app.FragmentActivity.apart(vararg ids: Int) {
        val rects = ids.map { id -> Rect().also { view<View>(id).getGlobalVisibleRect(it) } }
        for (i in ids.indices) for (j in i + 1 until ids.size) {
            assertFalse("${resources.getResourceEntryName(ids[i])} and ${resources.getResourceEntryName(ids[j])} overlap",
                    Rect.intersects(rects[i], rects[j]))
        }
    }

    private fun androidx.fragment.app.FragmentActivity.shown(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) shown(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The list row holding this view. */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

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
