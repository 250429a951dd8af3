/*
 * Drives the Me tab's VIP header through two server-side VIP states, first an expiry ten days
 * ahead and then one an hour past, reading the labels through the header's data binding. Each of
 * the VIP and shop entries is then opened in turn. The URL it loads is checked, and the same path
 * is fetched from the server.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.LocalDate

/**
 * The "Me" tab shows the VIP state the server sends (in 1044): the expiry date, and once expired the time left
 * to renew, counting down; its VIP and shop entries open the server's pages.
 */
@RunWith(RobolectricTestRunner::class)
class VipShopJobTest {

    @Test
    fun vipStateCountsDownAndTheVipAndShopPagesOpen(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000207", "secret207")
        val day = 86_400_000L
        server.wallet().setVip(account, 15, System.currentTimeMillis() + 10 * day, 5)
        val main = WalletScreens.openMe(account, "secret207")
        // findBinding climbs from clMeInfo to the nearest bound view, which is the Me header's
        // LiveRoomBinding4.
        val me: LiveRoomBinding4 = DataBindingUtil.findBinding(main.view<View>(R.id.clMeInfo))!!
        // This is the date ten days ahead in LocalDate's ISO yyyy-MM-dd form, the form the label
        // is expected to use.
        val expiry = LocalDate.now().plusDays(10).toString()
        waitFor("the VIP expiry") { me.timeTxtview.takeIf { it.text.toString() == "Expires on $expiry" } }
        assertEquals("Renew VIP", me.uaddview.text.toString())

        // The VIP ran out an hour ago: the time left to renew counts down.
        server.wallet().setVip(account, 15, System.currentTimeMillis() - 3_600_000L, 5)
        waitFor("the expired VIP") { me.timeTxtview.takeIf { it.text.toString() == "VIP expired" } }
        val first = waitFor("the countdown") { me.countdownTextview.text.toString().takeIf { it.endsWith(" left") } }
        // A second text that differs from the first and still ends in " left" shows that the
        // countdown is updating.
        waitFor("the countdown ticking") { me.countdownTextview.text.toString().takeIf { it != first && it.endsWith(" left") } }
        assertEquals("Buy VIP", me.uaddview.text.toString())

        for ((entry, path, title) in listOf(Triple(R.id.my_vip, "/vip", "VIP"), Triple(R.id.shop_guide, "/shop", "Shop"))) {
            main.view<View>(entry).performClick()
            val web = follow(WebActivity::class.java)
            val page = waitFor("the web page") { Screens.find(web.window.decorView) { it is AppWebView } as AppWebView? }
            val url = Uri.parse(waitFor("the $title page") { page.loaded() })
            assertEquals(path, url.path)
            assertEquals("1", url.getQueryParameter("isFull"))
            // path.substring(1) drops the leading slash, so "/vip" is fetched as baseUrl + "vip".
            assertTrue(URL(server.baseUrl() + path.substring(1)).readText().contains("<h1>$title</h1>"))
            // Closing the web page returns to the Me tab for the next entry's click.
            web.finish()
        }
    }
}
