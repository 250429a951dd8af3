package com.evleto.live

import android.view.View
import com.evleto.live.Screens.shown
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet shows the coins and income the server keeps, and follows what the server pushes. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {

    @Test
    fun walletShowsTheServersBalanceAndIncome(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000201", "secret201")
        account.coins = 1500
        account.income = 320.0
        val wallet = WalletScreens.openWallet(WalletScreens.openMe(account, "secret201"))
        val page: View = wallet.window.decorView
        shown(page, "1500")
        shown(page, "320")
        // Income from gifts and coins from elsewhere: the server pushes the new amounts (2008, 2009).
        server.wallet().setBalance(account, 1800, 410.5)
        shown(page, "1800")
        shown(page, "410")
    }
}
