/*
 * Seeds a family of a head and two anchors on the local server, logs the head in, then starts the
 * day-detail activity directly from an intent carrying the head's idx as room id and yesterday's
 * date. It waits for the list and reads each row's four texts. Rows are read in adapter order, so
 * the asserted order is the page's ranking.
 */
package com.evleto.live

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.FamilyDayDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * A family day's detail: the family's anchors on air that day, most coins first, with their place in the
 * day's ranking, coins and time on air. Nothing in the app opens the page; the test starts it by its intent.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyDayJobTest {

    @Test
    fun aDaysAnchorsAreListed(): Unit = AppRun.startServer().use { server ->
        val accounts = server.accounts()
        val head = accounts.create("13800000241", "secret241").apply { nickname = "Hua" }
        val lan = accounts.create("13800000242", "secret242").apply { nickname = "Lan" }
        val mei = accounts.create("13800000243", "secret243").apply { nickname = "Mei" }
        val family = server.rooms().putFamily(head, "Night Owls")
        server.rooms().joinFamily(family, lan)
        server.rooms().joinFamily(family, mei)
        // Yesterday, so the entry dated today below falls on another day and must stay out;
        // counted, its 5000 coins would put Mei first.
        val day = LocalDate.now().minusDays(1)
        // Mei is added before Lan, so Lan at No. 1 shows the page orders by coins, not by the
        // order entries were added.
        server.families().addLiveDay(mei, day, 400, 40.0, 60)
        server.families().addLiveDay(lan, day, 900, 90.0, 120)
        server.families().addLiveDay(mei, LocalDate.now(), 5000, 500.0, 30)

        LoginForms.loginWithPassword(head.idx.toString(), "secret241")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), FamilyDayDetailActivity::class.java)
            .putExtra("roomId", head.idx).putExtra("date", day.toString())
        val detail = AppRun.start(Robolectric.buildActivity(FamilyDayDetailActivity::class.java, intent))
        shown(detail.window.decorView, "Anchors on air on $day")
        // Polls for a RecyclerView with exactly two children, so the rows are read only once both
        // are bound.
        val list = waitFor("the day's anchors") {
            Screens.find(detail.window.decorView) { it is RecyclerView && it.childCount == 2 } as RecyclerView?
        }
        // Child views need not follow adapter order, so they are sorted by adapter position before
        // each row's texts are joined with " | ".
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }.map { row ->
            listOf(R.id.rankText, R.id.nameText, R.id.flowText, R.id.timeText).joinToString(" | ") {
                row.findViewById<TextView>(it)!!.text.toString()
            }
        }
        org.junit.Assert.assertEquals(
            listOf("No. 1 | Lan | 900 coins | 120 min on air", "No. 2 | Mei | 400 coins | 60 min on air"), rows
        )
    }
}
