package com.evleto.live

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.LabelManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Account
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** From the following tab, create a follow group, rename it, add a followed anchor to it and remove them again. */
@RunWith(RobolectricTestRunner::class)
class FollowGroupsJobTest {

    @Test
    fun createRenameAddAndRemove() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000081", "secret81").apply { nickname = "Mira" }
        val ava = server.accounts().create("13800000082", "secret82").apply { nickname = "Anchor Ava" }
        val bo = server.accounts().create("13800000083", "secret83").apply { nickname = "Anchor Bo" }
        api(server, me, "Fans/Following", "touseridx=${ava.idx}&state=1")
        api(server, me, "Fans/Following", "touseridx=${bo.idx}&state=1")
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret81")
        main.view<View>(R.id.tab_follow).performClick()

        // Create: the last chip opens the name dialog; the new group joins the chips.
        waitFor("the add-group chip") { main.shown("Add group") }.performClick()
        main.dialog().apply {
            findViewById<EditText>(R.id.editText)!!.setText("Singers")
            findViewById<View>(R.id.submit)!!.performClick()
        }
        waitFor("the new group's chip") { main.shown("Singers") }
        val gid = Regex("\"id\":(\\d+)").find(api(server, me, "Fans/GetGroupInfoList", "gid=0"))!!.groupValues[1]

        // Rename from the group list (more → manage groups): a long press offers it.
        main.view<View>(R.id.moreMenu).performClick()
        popupItem { it.findViewById(IdRes.labelManage) }.performClick()
        val groups = follow(LabelManageActivity::class.java)
        waitFor("the group in the list") { groups.shown("Singers") }.row().performLongClick()
        popupItem { it.find("Rename") }.performClick()
        groups.dialog().apply {
            assertEquals("Singers", findViewById<EditText>(R.id.editText)!!.text.toString())
            findViewById<EditText>(R.id.editText)!!.setText("Top singers")
            findViewById<View>(R.id.submit)!!.performClick()
        }
        waitFor("the renamed group") { groups.shown("Top singers") }
        assertTrue(api(server, me, "Fans/GetGroupInfoList", "gid=0").contains("\"groupname\":\"Top singers\""))

        // Add a member: the group's page → add members lists the anchors I follow; Ava joins.
        groups.shown("Top singers")!!.row().performClick()
        groups.view<View>(R.id.addAction).performClick()
        val avaRow = waitFor("Ava among the candidates") { groups.shown("Anchor Ava") }.row()
        waitFor("Bo among the candidates") { groups.shown("Anchor Bo") }
        avaRow.findViewById<View>(R.id.anchorSmallAction)!!.performClick()
        waitFor("Ava no longer a candidate") { if (groups.shown("Anchor Ava") == null) Unit else null }
        assertEquals("Member added", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(ava.idx), members(server, me, gid))

        // Back to the group list and into the group again: Ava is a member; remove her after confirming.
        groups.up()
        waitFor("the group's page") { groups.view<View>(R.id.addAction) }
        groups.up()
        waitFor("the group in the list") { groups.shown("Top singers") }!!.row().performClick()
        waitFor("Ava in the group") { groups.shown("Anchor Ava") }!!.row().performLongClick()
        popupItem { it.find("Delete") }.performClick()
        groups.dialog().findViewById<View>(R.id.positiveButton)!!.performClick()
        waitFor("Ava removed") { if (groups.shown("Anchor Ava") == null) Unit else null }
        assertEquals(emptyList<Long>(), members(server, me, gid))
        assertNull(groups.shown("Anchor Bo"))
    }

    /** The members of group [gid] as the server lists them. */
    private fun members(server: LocalServer, me: Account, gid: String): List<Long> =
        Regex("\"useridx\":(\\d+)").findAll(api(server, me, "Fans/GetGroupInfoList", "gid=$gid"))
            .map { it.groupValues[1].toLong() }.toList()

    /** A request of [user]'s to the server's API, as the app would send it; the answer's text. */
    private fun api(server: LocalServer, user: Account, path: String, form: String): String {
        val token = server.accounts().openSession(user)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${user.idx}.$token".toByteArray()))
        c.outputStream.use { it.write("useridx=${user.idx}&$form".toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }.also { check(it.contains("\"code\":100")) { it } }
    }

    /** An item of the pop-up menu shown last, once it is on screen. */
    private fun popupItem(pick: (View) -> View?): View = waitFor("a pop-up menu item") {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            ?.let(pick)?.takeIf { it.isShown }
    }

    /** The window of the dialog some screen of this activity shows. */
    private fun FragmentActivity.dialog(): View = waitFor("a dialog") {
        fun search(fragments: List<Fragment>): DialogFragment? = fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true } ?: search(it.childFragmentManager.fragments)
        }
        search(supportFragmentManager.fragments)?.dialog?.window?.decorView
    }

    /** The toolbar's up button of the page shown. */
    private fun FragmentActivity.up() {
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
    }

    /** A text on the screen of this activity. */
    private fun FragmentActivity.shown(text: String): View? = window.decorView.find(text)

    private fun View.find(text: String): View? {
        if (isShown && this is TextView && this.text.toString() == text && getGlobalVisibleRect(Rect())) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The list row holding this view. */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()
}
