package com.evleto.live

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import app.live.ui.MountPreviewDialog
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.loaded
import com.evleto.live.Screens.nextStarted
import com.evleto.live.component.activity.BackpackActivity
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.SearchActivity
import com.evleto.live.component.activity.SplashActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.AppWebView
import com.evleto.live.component.view.WeChatShareFragment
import com.evleto.live.model.AnchorProfile
import org.json.JSONObject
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
 * A link into the app opens its page in the app's web page, with the user's token; the page's script
 * reaches the app through the bridge (the user, a route to a screen, a user card, the backpack, a room, the pay page,
 * sharing, a mount preview, the screen orientation).
 */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest {

    @Test
    fun linkOpensThePageAndItsScriptReachesTheApp(): Unit = AppRun.startServer().use { server ->
        val user = server.accounts().create("13800000091", "secret91").apply { nickname = "Web Wendy" }
        val anchor = server.accounts().create("13800000092", "secret92").apply { nickname = "Anchor Ned" }
        val room = server.rooms().open(anchor)
        LoginForms.loginWithPassword(user.idx.toString(), "secret91")
        AppRun.endProcess()

        // The link starts the app, which signs in with the stored account and opens the linked page.
        val link = "https://live-h5.streamhost.example/vip?from=link"
        AppRun.start(Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        follow(MainActivity::class.java)
        val web = follow(WebActivity::class.java)
        val page = waitFor("the web page") { Screens.find(web.window.decorView) { it is AppWebView } as AppWebView? }
        val url = Uri.parse(waitFor("the linked page") { page.loaded() })
        assertEquals("link", url.getQueryParameter("from"))
        val token = url.getQueryParameter("token")
        assertNotNull(server.accounts().bySession(user.idx, token))
        assertTrue(URL(url.toString().replace("https://live-h5.streamhost.example/", server.baseUrl())).readText().contains("VIP"))

        // The page's script asks for the user and the session.
        val app = shadowOf(page).getJavascriptInterface("android")
        fun call(method: String, vararg args: Any): Any? =
            app.javaClass.methods.single { it.name == method }.invoke(app, *args)
        val info = JSONObject(call("getLiveUserInfo") as String)
        assertEquals(user.idx, info.getLong("useridx"))
        assertEquals("Web Wendy", info.getString("nickname"))
        assertEquals(token, JSONObject(call("login") as String).getString("token"))

        // Routes to screens, a user card, the backpack and a room.
        call("clientRoute", """{"activity":"SearchActivity"}""")
        assertEquals(SearchActivity::class.java.name, nextStarted().component!!.className)
        call("showUserCard", anchor.idx)
        assertEquals(anchor.idx, nextStarted().also {
            assertEquals(UserCenterActivity::class.java.name, it.component!!.className)
        }.getLongExtra("userId", 0))
        call("goBag", 0)
        assertEquals(BackpackActivity::class.java.name, nextStarted().component!!.className)
        call("enterRoom", room.roomId, 1, anchor.idx)
        val enter = nextStarted()
        assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(room.roomId, enter.getParcelableExtra<AnchorProfile>("enter_room")!!.roomId)

        // A game's recharge opens the pay page, with the token.
        val native = shadowOf(page).getJavascriptInterface("NativeBridge")
        native.javaClass.getMethod("gameRecharge", String::class.java).invoke(native, "{}")
        val pay = Uri.parse(nextStarted().getStringExtra("web_url"))
        assertEquals("https://live-h5.streamhost.example/payindex", pay.buildUpon().clearQuery().build().toString())
        assertEquals(token, pay.getQueryParameter("token"))

        // Sharing the page offers the share sheet.
        call("share", """{"title":"VIP week","content":"Half price","linkurl":"$link","smallimage":"http://img.example/vip.png"}""")
        waitFor("the share sheet") { Screens.fragment(web.supportFragmentManager, WeChatShareFragment::class.java) }

        // A mount preview and the landscape orientation a game asks for.
        call("onPlaySvga", 3, "Sports car")
        waitFor("the mount preview") { Screens.fragment(web.supportFragmentManager, MountPreviewDialog::class.java) }
        call("requestedOrientation", 1)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, waitFor("landscape") {
            web.requestedOrientation.takeIf { it == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        })
    }
}
