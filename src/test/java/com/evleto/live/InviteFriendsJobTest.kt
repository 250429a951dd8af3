package com.evleto.live

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.find
import com.evleto.live.Screens.loaded
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.SplashActivity
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.AppWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "Invite friends" on the "Me" tab is there only while the server grants the user the invite feature
 * (/game/AuthList); then it opens the invite page.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsJobTest {

    @After
    fun endProcess() = AppRun.endProcess()

    /** Opens "Me" once the app has the user's features from the server. */
    private fun openMe(server: server.LocalServer, main: MainActivity): View {
        waitFor("the feature list asked for") { server.requestLog().count { it.contains("/game/AuthList") }.takeIf { it > 0 } }
        // The answer is a local round trip: a moment later the app has it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        main.view<View>(R.id.tab_mine).performClick()
        val root = main.window.decorView
        waitFor("Me") { find(root, text("Backpack")) }
        return root
    }

    @Test
    fun inviteFollowsTheGrant(): Unit = AppRun.startServer().use { server ->
        val user = server.accounts().create("13800000601", "secret601").apply { nickname = "Ivy" }

        // Without the grant the entry is not there.
        var me = openMe(server, LoginForms.loginWithPassword(user.idx.toString(), "secret601"))
        assertNull(find(me, text("Invite friends")))
        AppRun.endProcess()

        // Granted, the next start (signed in with the stored account) shows it, and it opens the invite page.
        synchronized(server.lock()) { user.features += "invite" }
        val asked = server.requestLog().count { it.contains("/game/AuthList") }
        AppRun.start(Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)))
        val main = follow(MainActivity::class.java)
        waitFor("the features asked for again") { server.requestLog().count { it.contains("/game/AuthList") }.takeIf { it > asked } }
        me = openMe(server, main)
        (waitFor("the invite entry") { find(me, text("Invite friends")) }.parent as View).performClick()
        val web = follow(WebActivity::class.java)
        val page = waitFor("the web page") { find(web.window.decorView) { it is AppWebView } as AppWebView? }
        val url = Uri.parse(waitFor("the invite page") { page.loaded() })
        assertEquals("/InviteIndex", url.path)
    }
}
