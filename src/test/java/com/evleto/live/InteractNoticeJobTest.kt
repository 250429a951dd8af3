package com.evleto.live

import android.view.View
import android.view.ViewGroup
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.DynamicMessageActivity
import com.evleto.live.component.view.LoadMoreRecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A like and a comment on my moment come as notices (chat messages from the interactions sender); the moments
 * tab shows them as new messages, whose page lists who liked and who commented.
 */
@RunWith(RobolectricTestRunner::class)
class InteractNoticeJobTest {

    @Test
    fun likeAndCommentListed() {
        AppRun.startServer().use { server ->
            val ann = server.accounts().create("13800000101", "secret101").apply { nickname = "Notice Ann" }
            ChatScreens.post(server, ann, "Ann at the lake")
            val feed = ChatScreens.request(server, ann, "GetNewMoments", "useridx=${ann.idx}")
            val moment = JsonParser.parseString(feed).asJsonObject.getAsJsonObject("data").getAsJsonArray("list")[0]
                .asJsonObject["id"].asInt
            val bo = server.accounts().create("13800000102", "secret102").apply { nickname = "Notice Bo" }
            val main = LoginForms.loginWithPassword(ann.idx.toString(), "secret101")

            // Bo likes and comments on Ann's moment (as his app would); Ann's app gets the two notices.
            ChatScreens.request(server, bo, "MomentLike", "momentId=$moment")
            ChatScreens.request(server, bo, "AddComment", "momentId=$moment&pid=0&content=Lovely+view")
            waitFor("the notices acknowledged") {
                server.im().messages().count { it.to == ann.idx && it.delivered }.takeIf { it == 2 }
            }

            // The moments tab shows "2 new messages" on top; it opens the interactions page.
            main.view<View>(R.id.tab_dynamic).performClick()
            val unread = waitFor("the new messages row") { find(main.window.decorView, text("2 new messages")) }
            generateSequence(unread) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
                .performClick()
            val page = follow(DynamicMessageActivity::class.java)
            waitFor("the like and the comment") {
                page.window.decorView.takeIf { v ->
                    find(v, text("Liked your moment")) != null && find(v, text("Commented: Lovely view")) != null
                }
            }
            val likeRow = find(page.window.decorView, text("Liked your moment"))!!.parent as ViewGroup
            find(likeRow, text("Notice Bo"))!!
            find(likeRow, text("Ann at the lake"))!!

            // Scrolling to the end asks for older notices; there are none, and asking again adds no row twice.
            val list = find(page.window.decorView) { it is LoadMoreRecyclerView } as LoadMoreRecyclerView
            val rows = list.adapter!!.itemCount
            repeat(2) {
                list.onLoadMoreListener.onLoadMore()
                val settled = System.currentTimeMillis() + 800
                waitFor<Long>("the older notices") { System.currentTimeMillis().takeIf { it > settled } }
            }
            assertEquals(rows, list.adapter!!.itemCount)
        }
    }
}
