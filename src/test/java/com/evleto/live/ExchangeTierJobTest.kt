/*
 * Checks exchanging income for coins through a preset tier, where the server adds a bonus rate
 * from a threshold on. The account holds 600000 points and 100 coins, and 2% extra applies from
 * 500000 points. The test reads the first two tier rows in adapter order and exchanges the second
 * one through the confirmation dialog. It then checks the new income on screen and both totals on
 * the server.
 */
package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.WalletScreens.dialogView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Income is exchanged for coins by a preset tier, with the bonus rate the server gives that tier. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTierJobTest {

    @Test
    fun aTierExchangesIncomeForCoinsWithItsBonus(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000202", "secret202")
        account.coins = 100
        account.income = 600000.0
        // From 500,000 points on, 2% more coins.
        server.wallet().setRates(500000.0, 0.02)
        val exchange = WalletScreens.openExchange(WalletScreens.openMe(account, "secret202"))
        shown(exchange.window.decorView, "600000")
        val tiers = exchange.view<RecyclerView>(R.id.recyclerView)
        // Six tiers; the screen shows the first ones.
        val row = waitFor("the tiers") {
            (0 until tiers.childCount).map { tiers.getChildAt(it) }.sortedBy { tiers.getChildAdapterPosition(it) }
                .takeIf { tiers.adapter?.itemCount == 6 && it.size >= 2 }
        }
        // 100K is below the threshold, so it exchanges 1:1.
        assertEquals("100K for 100K", row[0].findViewById<TextView>(R.id.actionText)!!.text.toString())
        // 500K × 1.02 = 510K coins.
        assertEquals("500K for 510K", row[1].findViewById<TextView>(R.id.actionText)!!.text.toString())

        row[1].findViewById<View>(R.id.bt_exchange)!!.performClick()
        val confirm = exchange.dialogView(R.id.positiveButton)
        shown(confirm.rootView, "500000 points for 510000 coins")
        confirm.performClick()
        WalletScreens.toast("Exchange succeeded")
        shown(exchange.window.decorView, "100000")
        synchronized(server.lock()) {
            // 100 + 510000 = 510100 coins, and 600000 − 500000 = 100000 points left.
            assertEquals(510100L, account.coins)
            assertEquals(100000.0, account.income, 0.0)
        }
    }
}
