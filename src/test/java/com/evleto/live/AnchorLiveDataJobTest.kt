/*
 * Checks an anchor's own live data screens against days seeded on the server. Four days are seeded
 * at 0, 3, 12 and 40 days back, so the 7-day and 30-day sums each take a different subset and the
 * oldest day falls outside both. The test starts the live data activity directly from an intent.
 * It then switches it to 30 days, follows its rules link and daily-data title, and compares the
 * listed days through rows.
 */
package com.evleto.live

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.LoginForms.view
import com.evleto.live.ProfileScreens.shows
import com.evleto.live.Screens.nextStarted
import com.evleto.live.component.activity.AnchorDayDetailActivity
import com.evleto.live.component.activity.MyLiveActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/**
 * An anchor's own live data: "Me" opens the anchor's live data page; the live data screen (nothing in the app
 * opens it, the test starts it by its intent) shows the sums of the last 7 days, then of the last 30 days, and her
 * days on air; it links the rules page, and the days' title opens the daily data page of her days.
 */
@RunWith(RobolectricTestRunner::class)
class AnchorLiveDataJobTest {

    @Test
    fun anchorSumsAndDays(): Unit = AppRun.startServer().use { server ->
        val mia = HostScreens.host(server, "13800001271", "Mia")
        val today = LocalDate.now()
        val families = server.families()
        // The arguments line up with the asserts below: live 800, total 80.0, big gifts 30, guards
        // 20, call time 90, 30 min (shown as levelText) and 5 times.
        families.addLiveDay(mia, today, 800, 80.0, 30, 20, 90, 30, 5)
        families.addLiveDay(mia, today.minusDays(3), 500, 50.0, 10, 0, 60, 15, 2)
        families.addLiveDay(mia, today.minusDays(12), 300, 30.0, 0, 10, 45, 0, 1)
        families.addLiveDay(mia, today.minusDays(40), 900, 90.0, 0, 0, 120, 60, 9)

        val main = LoginForms.loginWithPassword(mia.idx.toString(), "host")
        main.view<View>(ViewIds.tab_mine).performClick()
        // The entry is polled until the "Me" tab has shown it.
        waitFor("my live data") { main.findViewById<View>(R.id.freview) }.performClick()
        // This only reads the web_url of the intent the app asked to start.
        val page = Uri.parse(nextStarted().getStringExtra("web_url"))
        assertEquals("/liveData/anchor", page.path)
        assertEquals(mia.idx.toString(), page.getQueryParameter("useridx"))

        // The live data screen is started by hand, with the anchor's id as the userId extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyLiveActivity::class.java).putExtra("userId", mia.idx)
        val live = AppRun.start(Robolectric.buildActivity(MyLiveActivity::class.java, intent))
        live.shows(R.id.coinText, "Mia")
        // The last 7 days on entry.
        live.shows(R.id.shareCountView, "130")
        live.shows(R.id.followCountView, "1300")
        live.shows(R.id.likeCountView, "40")
        live.shows(R.id.likeText, "150 min")
        live.shows(R.id.levelText, "45 min")
        live.shows(R.id.timeText, "7 times")
        val days = live.view<RecyclerView>(R.id.listRecycler)
        // Only the three days within 30 days are listed, newest first. The day 40 back is not
        // listed.
        val expected = listOf("$today Total: 80", "${today.minusDays(3)} Total: 50", "${today.minusDays(12)} Total: 30")
        waitFor("my days on air") { rows(days).takeIf { it == expected } }

        // The last 30 days.
        tap(live.view(R.id.followText))
        // Adding the day 12 back gives 80 + 50 + 30 = 160, 800 + 500 + 300 = 1600, 150 + 45 = 195
        // min and 7 + 1 = 8 times.
        live.shows(R.id.shareCountView, "160")
        live.shows(R.id.followCountView, "1600")
        live.shows(R.id.likeText, "195 min")
        live.shows(R.id.timeText, "8 times")

        tap(live.view(R.id.ruleText))
        val rules = Uri.parse(nextStarted().getStringExtra("web_url"))
        // The rules link carries the anchor's id as useridx, as the first web page does.
        assertEquals("/familyData/sexyInfo", rules.path)
        assertEquals(mia.idx.toString(), rules.getQueryParameter("useridx"))

        tap(live.view(R.id.daysTitleText))
        val detail = follow(AnchorDayDetailActivity::class.java)
        Screens.shown(detail.window.decorView, "Mia's daily data")
        val list = detail.view<RecyclerView>(R.id.recyclerView)
        waitFor("Mia's days") { rows(list).takeIf { it == expected } }
        // Child 0 is assumed to be today, the first expected row. Its numbers come from the first
        // addLiveDay.
        val day = list.getChildAt(0)
        assertEquals("Live: 800", day.findViewById<TextView>(R.id.numText4)!!.text.toString())
        assertEquals("Big gifts: 30", day.findViewById<TextView>(R.id.numText2)!!.text.toString())
        assertEquals("Guards: 20", day.findViewById<TextView>(R.id.numText3)!!.text.toString())
        assertEquals("Call time: 90 min", day.findViewById<TextView>(R.id.numText1)!!.text.toString())
    }

    /** The day rows shown: date and total. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }
        .sortedBy { list.getChildAdapterPosition(it) }
        .map { "${it.findViewById<TextView>(R.id.textNumView)!!.text} ${it.findViewById<TextView>(R.id.numText5)!!.text}" }
}
