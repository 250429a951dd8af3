/*
 * Checks the exchange records page: this month's rows and coin total, then another month picked
 * through DataPickerDialog. The server gets one exchange on the 10th of last month at 13:28 and
 * two exchanges now. The list is read through rows(), in adapter order.
 */
package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.component.df.DataPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime

/** The exchange records show a month's exchanges and their total; another month is picked by date. */
@RunWith(RobolectricTestRunner::class)
class ExchangeRecordsJobTest {

    /**
     * Each recordExchange call takes the account, the points, the coins and the time.
     */
    @Test
    fun recordsShowTheExchangesOfTheMonthPicked(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000204", "secret204")
        // Day 10 at 13:28 is a fixed time, so the row for it can be matched as "…-10 01:28 PM".
        val lastMonth = LocalDateTime.now().minusMonths(1).withDayOfMonth(10).withHour(13).withMinute(28)
        server.wallet().recordExchange(account, 700, 700, lastMonth)
        // Here 1200 points gave 1224 coins, so the total below counts coins: 1224 + 300 = 1524.
        server.wallet().recordExchange(account, 1200, 1224, LocalDateTime.now())
        server.wallet().recordExchange(account, 300, 300, LocalDateTime.now())
        val exchange = WalletScreens.openExchange(WalletScreens.openMe(account, "secret204"))
        shown(exchange.window.decorView, "Records").performClick()

        val page: View = exchange.window.decorView
        shown(page, "Total: 1524")
        val list = exchange.view<RecyclerView>(R.id.recyclerView)
        // The expected order lists the 300 exchange, recorded second, before the 1200 one.
        waitFor("this month's exchanges") {
            rows(list).takeIf { it == listOf("300 points for 300 coins", "1200 points for 1224 coins") }
        }

        // Last month, picked on the month label.
        exchange.view<TextView>(R.id.labelOne).performClick()
        // The latest dialog, cast to DataPickerDialog. The cast gives null until one is shown.
        val picker = waitFor("the month picker") { ShadowDialog.getLatestDialog() as DataPickerDialog? }
        // The year and month wheels are set to last month before confirming.
        picker.getDataPickerView().yearWheelView.setDefaultValue(lastMonth.year)
        picker.getDataPickerView().monthWheelView.setDefaultValue(lastMonth.monthValue)
        // The confirm button is found by the platform's OK string, read through the activity.
        Screens.find(picker.window!!.decorView, Screens.text(exchange.getString(android.R.string.ok)))!!.performClick()
        // The month label reads year-month, for example "2024-03" for March 2024.
        shown(page, "%d-%02d".format(lastMonth.year, lastMonth.monthValue))
        // Last month holds only the 700-coin exchange.
        shown(page, "Total: 700")
        assertEquals(listOf("700 points for 700 coins"),
            waitFor("last month's exchange") { rows(list).takeIf { it == listOf("700 points for 700 coins") } })
        // Its own date and time.
        shown(list, "%d-%02d-10 01:28 PM".format(lastMonth.year, lastMonth.monthValue))
    }

    /**
     * Sorting by adapter position gives the list's order, which view-child order need not follow.
     * Only laid-out children are read.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }
        .sortedBy { list.getChildAdapterPosition(it) }
        .map { it.findViewById<TextView>(R.id.pairFirstText)!!.text.toString() }
}
