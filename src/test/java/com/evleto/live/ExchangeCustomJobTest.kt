/*
 * Checks exchanging a typed amount of income for coins in the exchange screen. The test caps an
 * over-large entry at the income and disables the submit button on an empty entry. It then sends
 * 3000 through the confirmation dialog, checks the new balance on screen, and reads both totals on
 * the server.
 */
package com.evleto.live

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.WalletScreens.dialogView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A custom amount of income is exchanged; more than the income is cut to it, nothing can't be sent. */
@RunWith(RobolectricTestRunner::class)
class ExchangeCustomJobTest {

    @Test
    fun aCustomAmountIsExchanged(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000203", "secret203")
        // The starting balances are 50 coins and 8000 points, so both totals can be traced after
        // the exchange.
        account.coins = 50
        account.income = 8000.0
        val exchange = WalletScreens.openExchange(WalletScreens.openMe(account, "secret203"))
        exchange.view<View>(R.id.bt_exchange_custom).performClick()
        val input = exchange.view<EditText>(R.id.etScoreInput)
        val submit = exchange.view<Button>(R.id.bt_exchange)
        shown(exchange.window.decorView, "8000")
        shown(exchange.window.decorView, "Income (points)")

        // More than the income: the field is cut to the income.
        input.setText("99999")
        // 99999 is more than the 8000 income, so the field is rewritten to "8000".
        waitFor("the amount cut to the income") { input.text.toString().takeIf { it == "8000" } }
        // An empty amount can't be sent.
        input.setText("")
        // The block yields true only once the button is disabled, and null before that.
        waitFor("the button disabled") { (!submit.isEnabled).takeIf { it } }

        input.setText("3000")
        // No rates are set in this test, so 3000 points show as 3000 coins.
        shown(exchange.window.decorView, "3000 coins")
        submit.performClick()
        // dialogView yields the confirmation dialog's positive button.
        val confirm = exchange.dialogView(R.id.positiveButton)
        shown(confirm.rootView, "3000 points for 3000 coins")
        confirm.performClick()
        WalletScreens.toast("Exchange succeeded")
        shown(exchange.window.decorView, "5000")
        synchronized(server.lock()) {
            // 50 + 3000 = 3050 coins, and 8000 − 3000 = 5000 points, read under the server lock.
            assertEquals(3050L, account.coins)
            assertEquals(5000.0, account.income, 0.0)
        }
    }
}
