package com.evleto.live

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.nextStarted
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.FamilyDataActivity
import com.evleto.live.component.df.DataPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The family head's data: the "Me" tab opens the family's live data page; the family data screen (nothing in
 * the app opens it, the test starts it by its intent) shows this week's sums of the family's anchors and each
 * anchor's flow over a date range, this month's first, then from a start date picked.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyDataJobTest {

    @Test
    fun familyDataAndSalaryByDateRange(): Unit = AppRun.startServer().use { server ->
        val accounts = server.accounts()
        val head = accounts.create("13800000251", "secret251").apply { nickname = "Hua" }
        val lan = accounts.create("13800000252", "secret252").apply { nickname = "Lan" }
        val mei = accounts.create("13800000253", "secret253").apply { nickname = "Mei" }
        val family = server.rooms().putFamily(head, "Night Owls")
        server.rooms().joinFamily(family, lan)
        server.rooms().joinFamily(family, mei)
        val today = LocalDate.now()
        server.families().addLiveDay(lan, today, 900, 90.0, 120)
        server.families().addLiveDay(mei, today, 400, 40.0, 60)
        // Last month (34 days back is never in this month).
        server.families().addLiveDay(mei, today.minusDays(34), 700, 70.0, 90)

        val main = WalletScreens.openMe(head, "secret251")
        main.view<View>(R.id.gift_ll).performClick()
        val live = Uri.parse(nextStarted().getStringExtra("web_url"))
        assertEquals("/liveData/family", live.path)
        assertEquals(head.idx.toString(), live.getQueryParameter("roomid"))

        val intent = Intent(RuntimeEnvironment.getApplication(), FamilyDataActivity::class.java).putExtra("roomId", head.idx)
        val data = AppRun.start(Robolectric.buildActivity(FamilyDataActivity::class.java, intent))
        val page: View = data.window.decorView
        shown(page, "Anchor data (weekly)")
        shown(page, "Family data (weekly)")
        assertEquals("2", data.view<TextView>(R.id.profileFirstCount).text.toString())
        assertEquals("1300", data.view<TextView>(R.id.profileSecondCount).text.toString())
        assertEquals("130", data.view<TextView>(R.id.profileThirdCount).text.toString())

        // This month: the anchors' flow, most first.
        val list = data.view<RecyclerView>(R.id.recyclerView)
        waitFor("this month's anchors") { anchors(list).takeIf { it == listOf("Lan: 900", "Mei: 400", "Hua: 0") } }
        shown(page, "${today.withDayOfMonth(1)}")

        // From 34 days back: Mei's day of last month counts too.
        val from = today.minusDays(34)
        data.view<View>(R.id.selectStartDate).performClick()
        val picker = waitFor("the date picker") { ShadowDialog.getLatestDialog() as DataPickerDialog? }
        picker.getWheelLayout().yearWheelView.setDefaultValue(from.year)
        picker.getWheelLayout().monthWheelView.setDefaultValue(from.monthValue)
        picker.getWheelLayout().dayWheelView.setDefaultValue(from.dayOfMonth)
        Screens.find(picker.window!!.decorView, Screens.text(data.getString(android.R.string.ok)))!!.performClick()
        waitFor("the anchors since $from") { anchors(list).takeIf { it == listOf("Mei: 1100", "Lan: 900", "Hua: 0") } }
        shown(page, from.toString())

        // The start picker opens on the start date, so confirming it unchanged keeps the range.
        data.view<View>(R.id.selectStartDate).performClick()
        val again = waitFor("the date picker again") { (ShadowDialog.getLatestDialog() as DataPickerDialog?)?.takeIf { it !== picker } }
        val wheels = again.getWheelLayout()
        assertEquals(from, LocalDate.of(wheels.selectedYear, wheels.selectedMonth, wheels.selectedDay))
    }

    /** The date range's rows: name and flow. */
    private fun anchors(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }
        .sortedBy { list.getChildAdapterPosition(it) }
        .map { "${it.findViewById<TextView>(R.id.listFirstText)!!.text}: ${it.findViewById<TextView>(R.id.listFourthText)!!.text}" }
}
