/*
 * Checks that binding a bank card from the "Me" tab reaches the server. The form starts unbound.
 * The test picks a bank from the listed banks by tapping its list row, fills in the number and
 * holder, and submits. It then checks the toast, the summary line and the card the server stored.
 */
package com.evleto.live

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.follow
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.InfoTypeInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payout entry of the "Me" tab binds a bank card: a bank from the server's list, the number, the holder. */
@RunWith(RobolectricTestRunner::class)
class BankCardJobTest {

    @Test
    fun aBankCardIsBound(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000206", "secret206")
        val main = WalletScreens.openMe(account, "secret206")
        // This button on "Me" is the one that leads to the bank card form.
        main.view<View>(R.id.help_imagebutton).performClick()
        val form = follow(InfoTypeInActivity::class.java)
        val page: View = form.window.decorView
        shown(page, "No bank card bound")

        form.view<View>(R.id.bankText).performClick()
        val bank = shown(page, "Bank of China")
        val list = form.view<RecyclerView>(R.id.bankList)
        // Walks up from the bank's text to its row, the ancestor whose parent is the bank list,
        // and taps that row.
        generateSequence(bank) { it.parent as? View }.first { it.parent === list }.performClick()
        shown(page, "Bank of China")
        form.view<EditText>(R.id.cardInput).setText("6222021234567890")
        form.view<EditText>(R.id.holderInput).setText("Li Ming")
        form.view<View>(R.id.bindButton).performClick()
        WalletScreens.toast("Bank card bound")
        // The summary keeps only the last four digits of the number, so 6222021234567890 shows as
        // "ending 7890".
        shown(page, "Bank of China, card ending 7890, Li Ming")
        synchronized(server.lock()) {
            // The server stores the bank's code, its name, the full number and the holder, in that
            // order.
            assertEquals(listOf("BOC", "Bank of China", "6222021234567890", "Li Ming"), server.wallet().card(account)!!.toList())
        }
    }
}
