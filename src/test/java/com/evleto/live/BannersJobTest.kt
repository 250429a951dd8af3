package com.evleto.live

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.live.ui.ActivityBannerFragment
import app.live.ui2.HomeFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.fragment
import com.evleto.live.Screens.nextStarted
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.LoadMoreRecyclerView
import com.evleto.live.model.AnchorProfile
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account
import server.LocalServer

/**
 * The activity pop-up and the home banners each open where their link leads: a web page of the app's own domain
 * (with the user's token), a room, the pay page or an app download.
 */
@RunWith(RobolectricTestRunner::class)
class BannersJobTest {

    @Test
    fun popUpAndBannersOpenTheirTargets(): Unit = AppRun.startServer().use { server ->
        val anchor = server.accounts().create("13800000051", "secret51").apply { nickname = "Anchor Ray" }
        val room = server.rooms().open(anchor)
        val event = "https://live-h5.streamhost.example/event/summer"
        val apk = "http://files.example/app/live-2.0.apk"
        server.content().addActivity(7, "Summer event", "http://img.example/summer.png", event, 0)
        server.content().addAdvert(0, mapOf("positionId" to 1, "imgUrl" to "http://img.example/ray.png",
            "roomid" to room.roomId, "useridx" to anchor.idx, "serverid" to 1, "myname" to "Anchor Ray"))
        server.content().addAdvert(0, mapOf("positionId" to 1, "imgUrl" to "http://img.example/app.png", "link" to apk))
        server.content().addAdvert(0, mapOf("positionId" to 2, "imgUrl" to "http://img.example/event.png", "link" to event))
        server.content().addAdvert(0, mapOf("positionId" to 3, "imgUrl" to "http://img.example/pay.png",
            "link" to "https://live-h5.streamhost.example/payIndex"))
        val viewer = server.accounts().create("13800000052", "secret52")
        val main = LoginForms.loginWithPassword(viewer.idx.toString(), "secret52")

        // The pop-up shows the activity; its picture opens the activity's page with the user's token.
        val popUp = waitFor("the activity pop-up") {
            fragment(main.supportFragmentManager, ActivityBannerFragment::class.java)?.view?.takeIf { it.isShown }
        }
        waitFor("the activity's picture") { pageOf(popUp) }.performClick()
        webPage(server, viewer, nextStarted(), event)
        popUp.findViewById<View>(R.id.mbheadScrollChange).performClick()

        // The top carousel: the room's banner enters the room, the next one downloads the app.
        val feed = waitFor("the hot feed") { fragment(main.supportFragmentManager, HomeFragment::class.java)?.view }
        val top = banner(feed, 0)
        click(top)
        val enter = nextStarted()
        assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(room.roomId, (enter.getParcelableExtra<AnchorProfile>("enter_room"))!!.roomId)
        top.setCurrentItem(2, false)
        click(top)
        val download = nextStarted()
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(apk, download.dataString)

        // The left banner opens the event page, the right one the pay page.
        click(banner(feed, 1))
        webPage(server, viewer, nextStarted(), event)
        click(banner(feed, 2))
        webPage(server, viewer, nextStarted(), "https://live-h5.streamhost.example/payindex")
    }

    /** The shown page of the pop-up's pager. */
    private fun pageOf(popUp: View): View? =
        Screens.find(popUp) { it.id == R.id.ivPhoto }?.parent as View?

    /** The [n]th banner row of the feed, scrolled into view. */
    private fun banner(feed: View, n: Int): Banner<*, *> {
        val list = Screens.find(feed) { it is LoadMoreRecyclerView } as RecyclerView
        return waitFor("banner row $n") {
            val rows = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == 0 }
            list.scrollToPosition(rows.getOrNull(n) ?: return@waitFor null)
            (0 until list.childCount).map { list.getChildAt(it) }
                .filter { list.getChildAdapterPosition(it) == rows[n] }
                .firstNotNullOfOrNull { Screens.find(it) { v -> v is Banner<*, *> } as Banner<*, *>? }
        }
    }

    /** Taps the banner's current picture. */
    private fun click(banner: Banner<*, *>) {
        val pager = banner.viewPager2
        waitFor("the banner's picture") {
            val pages = pager.getChildAt(0) as RecyclerView
            (0 until pages.childCount).map { pages.getChildAt(it) }
                .firstOrNull { pages.getChildAdapterPosition(it) == pager.currentItem && it.hasOnClickListeners() }
        }.performClick()
    }

    /** The intent opens [url] in the web page, with the token of a session of [user]. */
    private fun webPage(server: LocalServer, user: Account, intent: Intent, url: String) {
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val opened = Uri.parse(intent.getStringExtra("web_url"))
        assertEquals(url, opened.buildUpon().clearQuery().build().toString())
        assertNotNull(server.accounts().bySession(user.idx, opened.getQueryParameter("token")))
    }
}
