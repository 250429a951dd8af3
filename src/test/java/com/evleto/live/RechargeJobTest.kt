package com.evleto.live

import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LiveRoomBinding4
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.loaded
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.AppWebView
import com.js.ls.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * "Recharge" on the "Me" tab opens the server's pay page with the user's token. The page takes no payment;
 * a paid order (the test's own call, as the payment provider and WeChat would report it) adds coins, and the pay
 * result WeChat hands the app reloads the page, which then shows the new balance, as the "Me" tab does; the balance
 * the page's script reports after a purchase shows on the "Me" tab.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {

    @Test
    fun rechargePageShowsTheBalanceAndAPaidResultRefreshesIt(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000205", "secret205")
        account.coins = 100
        val main = WalletScreens.openMe(account, "secret205")
        main.view<View>(R.id.pay_mobilegame).performClick()
        val web = follow(WebActivity::class.java)
        val page = waitFor("the web page") { Screens.find(web.window.decorView) { it is AppWebView } as AppWebView? }
        val url = Uri.parse(waitFor("the pay page") { page.loaded() })
        assertEquals("https://live-h5.streamhost.example/payindex", url.buildUpon().clearQuery().build().toString())
        assertNotNull(server.accounts().bySession(account.idx, url.getQueryParameter("token")))
        fun pageText() = URL(url.toString().replace("https://live-h5.streamhost.example/", server.baseUrl())).readText()
        assertTrue(pageText().contains("Balance: 100 coins"))

        // The order is paid (the provider tells the server), and WeChat hands the app its pay result.
        server.wallet().pay(account, 600)
        val reloads = shadowOf(page).reloadInvocations
        val entry = AppRun.start(Robolectric.buildActivity(WXPayEntryActivity::class.java))
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        waitFor("the pay page reloaded") { (shadowOf(page).reloadInvocations > reloads).takeIf { it } }
        assertTrue(pageText().contains("Balance: 700 coins"))
        val me: LiveRoomBinding4 = DataBindingUtil.findBinding(main.view<View>(R.id.clMeInfo))!!
        assertEquals("700", waitFor("the new balance on the Me tab") { me.mygrage.text.toString().takeIf { it == "700" } })

        // A purchase on the page leaves 77 coins, and its script hands the app the balance (refreshCash).
        synchronized(server.lock()) { account.coins = 77 }
        val bridge = shadowOf(page).getJavascriptInterface("android")
        bridge.javaClass.getMethod("refreshCash", String::class.java).invoke(bridge, """{"coin":77}""")
        web.finish()
        assertEquals("77", waitFor("the page's balance on the Me tab") { me.mygrage.text.toString().takeIf { it == "77" } })
    }
}
