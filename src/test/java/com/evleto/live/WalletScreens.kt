package com.evleto.live

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.ExchangeActivity
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.WalletActivity
import org.robolectric.shadows.ShadowToast
import server.Account

/** The wallet and family screens as the user reaches them from the "Me" tab. */
object WalletScreens {

    /** Logs in and opens the "Me" tab. */
    fun openMe(account: Account, password: String): MainActivity {
        val main = LoginForms.loginWithPassword(account.idx.toString(), password)
        main.view<View>(ViewIds.tab_mine).performClick()
        return main
    }

    /** The wallet page, from the "Me" tab. */
    fun openWallet(main: MainActivity): WalletActivity {
        main.view<View>(R.id.live_restate).performClick()
        return follow(WalletActivity::class.java)
    }

    /** The exchange page, from the wallet. */
    fun openExchange(main: MainActivity): ExchangeActivity {
        openWallet(main).view<View>(R.id.exchangeButton).performClick()
        return follow(ExchangeActivity::class.java)
    }

    /** The view [id] of the dialog a screen of this activity shows. */
    fun FragmentActivity.dialogView(id: Int): View = waitFor("a dialog") {
        fun search(fragments: List<Fragment>): DialogFragment? = fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true } ?: search(it.childFragmentManager.fragments)
        }
        search(supportFragmentManager.fragments)?.dialog?.window?.decorView?.findViewById<View>(id)?.takeIf { it.isShown }
    }

    /** Waits for the toast [text]. */
    fun toast(text: String): String = waitFor("the toast \"$text\"") { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }
}
