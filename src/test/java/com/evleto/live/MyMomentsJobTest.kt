package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomGridBinding
import app.live.ui.MessageDialogFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.callAs
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.MyDynamicActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Another user's like and comment on my moment light the moments tab's red dot until I look; "My moments"
 * lists my moments, where I delete one of them and a comment on the other.
 */
@RunWith(RobolectricTestRunner::class)
class MyMomentsJobTest {

    @Test
    fun redDotThenDeleteAMomentAndAComment(): Unit = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000101", "secret101").apply { nickname = "Mo Me" }
        val friend = server.accounts().create("13800000102", "secret102").apply { nickname = "Friend Fay" }
        callAs(server, me, "AddMoments", "content" to "First light")
        callAs(server, me, "AddMoments", "content" to "Second wind")
        callAs(server, friend, "MomentLike", "momentId" to 1)
        callAs(server, friend, "AddComment", "momentId" to 1, "pid" to 0, "content" to "Nice one")
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret101")

        // The red dot on the moments tab, gone once the moments were seen.
        val dot = DataBindingUtil.findBinding<RoomGridBinding>(main.view<View>(R.id.tab_dynamic))!!.imageView
        waitFor("the moments red dot") { dot.takeIf { it.isShown } }
        main.view<View>(R.id.tab_dynamic).performClick()
        waitFor("the red dot to go") { dot.takeUnless { it.isShown } }

        // My moments, from the "Me" tab.
        main.view<View>(R.id.tab_mine).performClick()
        main.view<View>(R.id.womenv5view).performClick()
        val mine = follow(MyDynamicActivity::class.java)
        val list = waitFor("my moments") { Screens.find(mine.window.decorView) { it is RecyclerView } as RecyclerView? }
        val second = waitFor("both moments") { row(list, "Second wind")?.takeIf { row(list, "First light") != null } }

        // Deleting a moment asks first; the server and the list then drop it.
        second.findViewById<View>(R.id.more).performClick()
        val ask = waitFor("the delete question") {
            Screens.fragment(mine.supportFragmentManager, MessageDialogFragment::class.java)?.view?.takeIf { it.isShown }
        }
        ask.findViewById<View>(R.id.positiveButton).performClick()
        waitFor("the moment gone") { list.takeIf { row(it, "Second wind") == null } }
        assertFalse(feed(server, me).contains("Second wind"))

        // Deleting the comment on my other moment: a long press offers it.
        val first = row(list, "First light")!!
        var comment = shown(first, "Friend Fay: Nice one")
        while (!comment.hasOnLongClickListeners()) comment = comment.parent as View
        comment.performLongClick()
        val menu = waitFor("the comment menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        Screens.find(menu.contentView, Screens.text("Delete"))!!.performClick()
        waitFor("the comment gone") { first.takeIf { Screens.find(row(list, "First light")!!, Screens.text("Friend Fay: Nice one")) == null } }
        assertFalse(feed(server, me).contains("Nice one"))
        assertTrue(feed(server, me).contains("First light"))
    }

    /** The row of the list showing [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { Screens.find(it, Screens.text(text)) != null }

    /** What the server lists as [me]'s moments. */
    private fun feed(server: server.LocalServer, me: server.Account): String =
        callAs(server, me, "GetNewMoments", "useridx" to me.idx)
}
