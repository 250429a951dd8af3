package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.RankListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hot feed's leaderboards card opens the wealth and charm boards, ranked from the coins the server saw
 * spent today and this week.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsJobTest {

    @Test
    fun boardsRankTheCoinsSpent(): Unit = AppRun.startServer().use { server ->
        val accounts = server.accounts()
        val ann = accounts.create("13800000081", "secret81").apply { nickname = "Rich Ann" }
        val cal = accounts.create("13800000082", "secret82").apply { nickname = "Big Cal" }
        val otto = accounts.create("13800000083", "secret83").apply { nickname = "Old Otto" }
        val bea = accounts.create("13800000084", "secret84").apply { nickname = "Star Bea" }
        val eli = accounts.create("13800000085", "secret85").apply { nickname = "Star Eli" }
        server.ranks().record(ann, bea, 500)
        server.ranks().record(cal, bea, 900)
        server.ranks().record(ann, eli, 300)
        server.ranks().record(otto, eli, 10_000, System.currentTimeMillis() - 30L * 24 * 3600 * 1000)
        val viewer = accounts.create("13800000086", "secret86")
        val main = LoginForms.loginWithPassword(viewer.idx.toString(), "secret86")

        // The card of the hot feed (its label fills it).
        (shown(main.window.decorView, "Leaderboards").parent as View).performClick()
        val boards = follow(RankListActivity::class.java)
        val pager = waitFor("the boards") { Screens.find(boards.window.decorView) { it is ViewPager } as ViewPager? }

        // Wealth today: Ann spent 800, Cal 900; Otto's spending last month does not count.
        waitFor("today's wealth board") { board(pager).takeIf { it == listOf("Big Cal" to "900", "Rich Ann" to "800") } }

        // Charm today: what the anchors received.
        shown(boards.window.decorView, "Charm").performClick()
        waitFor("today's charm board") { board(pager).takeIf { it == listOf("Star Bea" to "1400", "Star Eli" to "300") } }

        // This week counts the same spending; last month's still not.
        shown(page(pager), "This week").performClick()
        val charm = listOf("Star Bea" to "1400", "Star Eli" to "300")
        assertEquals(charm, waitFor("this week's charm board") { board(pager).takeIf { it == charm } })
    }

    /** The board the pager shows. */
    private fun page(pager: ViewPager): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.currentItem * pager.width }

    /** The board's rows in place order: name and coins. */
    private fun board(pager: ViewPager): List<Pair<String, String>> {
        val list = Screens.find(page(pager)) { it is RecyclerView } as RecyclerView? ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }.map { row ->
            val top = row.findViewById<TextView>(R.id.idText)
            if (top != null) top.text.toString() to row.findViewById<TextView>(R.id.nameText).text.toString()
            else row.findViewById<TextView>(R.id.secondText).text.toString() to row.findViewById<TextView>(R.id.firstText).text.toString()
        }
    }
}
