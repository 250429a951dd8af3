package com.evleto.live

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evleto.live.AppRun.waitFor
import com.youth.banner.Banner
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab lists the rooms on air, under the server's category tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedJobTest {

    @Test
    fun homeListsTheRoomsOnAirByTab(): Unit = AppRun.startServer().use { server ->
        server.rooms().putTab(202, "Beauty")
        server.rooms().open(server.accounts().create("13800000021", "secret21").apply { nickname = "Anchor Lin" })
        server.rooms().open(server.accounts().create("13800000022", "secret22").apply { nickname = "Anchor Mei" }, 202)
        server.content().addAdvert(0, mapOf("positionId" to 1, "imgUrl" to "http://img.example/top.png", "link" to "http://web.example/event"))
        val viewer = server.accounts().create("13800000023", "secret23")
        val main = LoginForms.loginWithPassword(viewer.idx.toString(), "secret23")

        // The first tab, the hot feed, shows the home banner and every room on air.
        waitFor("the hot feed") {
            main.homePage()?.takeIf { page -> listOf(text("Anchor Lin"), text("Anchor Mei"), { it is Banner<*, *> }).all { find(page, it) != null } }
        }

        // The Beauty tab shows the rooms opened in that category only.
        find(main.window.decorView, text("Beauty"))!!.performClick()
        val beauty = waitFor("the Beauty tab's rooms") { main.homePage()?.takeIf { find(it, text("Anchor Mei")) != null } }
        assertNull(find(beauty, text("Anchor Lin")))
    }

    private fun text(t: String): (View) -> Boolean = { it is TextView && it.text.toString() == t }

    /** The page of the home pager the selected tab shows. */
    private fun Activity.homePage(): View? {
        val pager = find(window.decorView) { it is ViewPager } as ViewPager? ?: return null
        return (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.currentItem * pager.width }
    }

    /** A shown view under [v] matching [p]. */
    private fun find(v: View, p: (View) -> Boolean): View? {
        if (v.isShown && p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }
}
