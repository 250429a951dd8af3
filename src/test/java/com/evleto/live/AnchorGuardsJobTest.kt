/*
 * Checks an anchor's guard list by driving the app under Robolectric against the local server.
 * Each test seeds accounts and guard records on the server and makes the viewer follow the anchor.
 * It then reaches the list through openGuards, which logs in and walks from Me to following, then
 * to the anchor's user center and its guards entry. The first test checks the ranking, the
 * viewer's own place, the buy-guard page and a row's link. The second checks that more rows load
 * as the list scrolls. Rows are found by walking up from a shown text with row.
 */
package com.evleto.live

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.live.ui.WebGameFragment
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.loaded
import com.evleto.live.component.activity.ContactActivity
import com.evleto.live.component.activity.GuardListActivity
import com.evleto.live.component.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An anchor's guards from their user center, ranked by the coins of their gifts; I am not guarding yet, and
 * "Guard" opens the buy-guard page.
 */
@RunWith(RobolectricTestRunner::class)
class AnchorGuardsJobTest {

    @Test
    fun guardListAndBuyGuard() {
        AppRun.startServer().use { server ->
            val me = server.accounts().create("13800000151", "secret151").apply { nickname = "Mia" }
            val ada = server.accounts().create("13800000152", "secret152").apply { nickname = "Anchor Ada" }
            val bo = server.accounts().create("13800000153", "secret153").apply { nickname = "Fan Bo" }
            // Cy is the only account given coins, and Cy is the one who sends the paid gift below.
            val cy = server.accounts().create("13800000154", "secret154").apply { nickname = "Fan Cy"; coins = 100 }
            // Bo and Cy both become guards of Ada, so the list has exactly two guard rows.
            server.gifts().guard(bo, ada, 30)
            server.gifts().guard(cy, ada, 7)
            // Seeding the tab and gift catalogue happens under the server's lock, as other server
            // state does in these tests.
            synchronized(server.lock()) { server.gifts().putTab(1, "Popular"); server.gifts().putGift(11, "Rose", 10, 1) }
            val room = server.rooms().open(ada)
            ChatPeer(server, cy, "secret154").use {
                it.joinRoom(room.roomId)
                // Four of gift 11 go to Ada. The "40" asserted for Cy below matches four roses at
                // the price of 10 given above, and 40 puts Cy ahead of Bo's 30.
                it.sendGift(ada.idx, 11, 4, 1, ada.idx)
                // Blocks until the server has recorded the gift, so the peer and room are not
                // closed before it lands.
                waitFor("Cy's roses") { server.gifts().sent().firstOrNull { s -> s.from == cy.idx } }
            }
            server.rooms().close(ada)
            // openGuards finds Ada in the viewer's following list, so the viewer must follow her
            // first (state 1).
            Screens.callAs(server, me, "Fans/Following", "useridx" to me.idx, "touseridx" to ada.idx, "state" to 1)

            val list = openGuards(me.idx, "secret151")
            val root = list.window.decorView
            val cyRow = row(Screens.shown(root, "Fan Cy"))
            val boRow = row(Screens.shown(root, "Fan Bo"))
            assertEquals("Anchor Ada's guards", list.view<Toolbar>(R.id.toolbar).title.toString())
            // The fifthText field holds the rank, and secondText holds the coin total.
            assertEquals("1", cyRow.text(R.id.fifthText))
            assertEquals("40", cyRow.text(R.id.secondText))
            assertEquals("2", boRow.text(R.id.fifthText))
            // A smaller top means the row is drawn higher, so Cy's row is above Bo's.
            assertTrue(cyRow.top < boRow.top)

            // My place, after her two guards: not guarding yet, with the offer to guard her.
            val offer = waitFor("my place") { list.findViewById<TextView>(R.id.ad)?.takeIf { it.isShown } }
            // The viewer is third, after the two guards.
            assertEquals("3", list.view<TextView>(R.id.guardOwnPlace).text.toString())
            assertEquals("Mia", list.view<TextView>(R.id.guardOwnName).text.toString())
            assertEquals("You are not guarding yet", list.view<TextView>(R.id.ageText).text.toString())
            assertEquals("Guard", offer.text.toString())
            offer.performClick()
            // Waits until the web game fragment's dialog holds a WebView that has loaded a URL.
            val page = waitFor("the guard page") {
                Screens.fragment(list.supportFragmentManager, WebGameFragment::class.java)?.dialog?.window?.decorView
                    ?.let { Screens.find(it) { v -> v is WebView } as WebView? }?.takeIf { it.loaded() != null }
            }
            // The loaded URL doubles as the failure message.
            assertTrue(page.loaded()!!, page.loaded()!!.startsWith(server.baseUrl() + "H5/Father/CoinGuard"))

            // A guard's row opens their page.
            Thread.sleep(700)
            cyRow.performClick()
            // The intent is only read here; no activity is started for it.
            val next = Screens.nextStarted()
            assertEquals(UserCenterActivity::class.java.name, next.component!!.className)
            // The default of 0 makes a missing extra fail the comparison.
            assertEquals(cy.idx, next.getLongExtra("userId", 0))
        }
    }

    /** Guards past the first page of 20 come in, each once, as the list is scrolled to its end. */
    @Test
    fun guardListLoadsItsNextPage() {
        AppRun.startServer().use { server ->
            val me = server.accounts().create("13800000155", "secret155")
            val ada = server.accounts().create("13800000156", "secret156").apply { nickname = "Anchor Ada" }
            // Creates 21 guard accounts, one more than a page of 20. The format gives distinct
            // numbers, for example n = 1 gives "13900000101" and n = 21 gives "13900000121".
            for (n in 1..21) server.gifts().guard(server.accounts().create("139000001%02d".format(n), "guard"), ada, 30)
            Screens.callAs(server, me, "Fans/Following", "useridx" to me.idx, "touseridx" to ada.idx, "state" to 1)
            val list = openGuards(me.idx, "secret155")
            // Waits for exactly 20 items, so that the first page is known to hold a full 20 before
            // scrolling.
            val rows = waitFor("the first page") { (Screens.find(list.window.decorView) { it is RecyclerView } as RecyclerView?)?.takeIf { it.adapter?.itemCount == 20 } }
            waitFor("the second page") {
                // The scroll is repeated on every poll, so each pass asks again to reach the last
                // item until the next page arrives.
                rows.scrollToPosition(rows.adapter!!.itemCount - 1)
                rows.takeIf { it.adapter!!.itemCount > 20 }
            }
            // Exactly 21 items means the last guard came in once and no row of the first page was
            // repeated.
            assertEquals(21, rows.adapter!!.itemCount)
        }
    }

    /** Me → following → Ada's user center → her guards. */
    private fun openGuards(me: Long, password: String): GuardListActivity {
        // The password must match the one the account was created with.
        val main = LoginForms.loginWithPassword(me.toString(), password)
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.follow_countview).performClick()
        // follow starts the activity the app asked for last and fails unless it is of the given
        // class.
        val contacts = follow(ContactActivity::class.java)
        row(Screens.shown(contacts.window.decorView, "Anchor Ada")).performClick()
        val center = follow(UserCenterActivity::class.java)
        // Waiting for Ada's name ensures the user center has loaded before its guards entry is
        // tapped.
        Screens.shown(center.window.decorView, "Anchor Ada")
        center.view<View>(R.id.Pe).performClick()
        return follow(GuardListActivity::class.java)
    }

    /**
     * Throws if the row has no view with that id.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /** The list row holding this view. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)
}
