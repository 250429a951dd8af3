/*
 * Puts one 10-coin Rose on the server and has two fans send roses to the anchor through chat
 * peers, then closes the room. The anchor logs in and opens the fans ranking from the Me tab. Each
 * fan's row is found by nickname and climbed up to its list row. Rank and coin texts are read from
 * it, and a click must open that fan's user center.
 */
package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.RankFansActivity
import com.evleto.live.component.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An anchor's fans ranking from the Me tab, the fans ordered by the coins of the gifts they sent; a fan's row opens their page. */
@RunWith(RobolectricTestRunner::class)
class FansRankingJobTest {

    @Test
    fun fansRankedByGifts() = AppRun.startServer().use { server ->
        val ada = server.accounts().create("13800000131", "secret131").apply { nickname = "Anchor Ada" }
        val room = server.rooms().open(ada)
        synchronized(server.lock()) {
            server.gifts().putTab(1, "Popular")
            server.gifts().putGift(11, "Rose", 10, 1)
        }
        val bo = server.accounts().create("13800000132", "secret132").apply { nickname = "Fan Bo"; coins = 500 }
        val cy = server.accounts().create("13800000133", "secret133").apply { nickname = "Fan Cy"; coins = 500 }
        // Each password is rebuilt from the phone's last digit: 13800000132 gives secret132. Bo
        // sends 3 roses (30 coins), Cy 12 (120 coins).
        for ((fan, roses) in listOf(bo to 3, cy to 12)) ChatPeer(server, fan, "secret13${fan.phone.last()}").use {
            it.joinRoom(room.roomId)
            it.sendGift(ada.idx, 11, roses, 1, ada.idx)
            // Waits until the server has recorded this fan's gift before the peer is closed, so
            // both sends count before the ranking is read.
            waitFor("${fan.nickname}'s roses") { server.gifts().sent().firstOrNull { s -> s.from == fan.idx } }
        }
        server.rooms().close(ada)

        val main = LoginForms.loginWithPassword(ada.idx.toString(), "secret131")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.horror_imageview).performClick()
        val ranking = follow(RankFansActivity::class.java)
        val root = ranking.window.decorView
        val cyRow = row(Screens.shown(root, "Fan Cy"))
        val boRow = row(Screens.shown(root, "Fan Bo"))
        // Cy gave 120 coins, Bo 30: Cy first.
        assertEquals("1", cyRow.text(R.id.timeText))
        assertEquals("120", cyRow.text(R.id.nameText))
        assertEquals("2", boRow.text(R.id.timeText))
        assertEquals("30", boRow.text(R.id.nameText))
        // Screen position as well as rank text: Cy's row must sit above Bo's.
        assertTrue(cyRow.top < boRow.top)
        // My own ranking: no bar with my own place under it.
        assertFalse(ranking.findViewById<View>(R.id.viewMeRank)!!.isShown)

        cyRow.performClick()
        val center = follow(UserCenterActivity::class.java)
        // The click must carry Cy's idx; the default of 0 would show the extra was missing.
        assertEquals(cy.idx, center.intent.getLongExtra("userId", 0))
        Screens.shown(center.window.decorView, "Fan Cy")
        // The lambda ends in Unit, so the method, declared without a return type, returns Unit.
        Unit
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /** The list row holding this view. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)
}
