package com.evleto.live

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BannerBinding
import app.live.ui.SplashAdFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.SplashActivity
import com.evleto.live.component.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** A returning user sees the splash advert while it counts down; tapping it opens its page once logged in. */
@RunWith(RobolectricTestRunner::class)
class SplashAdvertJobTest {

    /** Logs in once, ends the process (the stored account stays) and starts the app again. */
    private fun restartWithStoredAccount(server: LocalServer): SplashActivity {
        val account = server.accounts().create("13800000004", "secret4")
        LoginForms.loginWithPassword(account.idx.toString(), "secret4")
        AppRun.endProcess()
        return LoginForms.launch()
    }

    private fun SplashActivity.advert(): BannerBinding = waitFor("the splash advert") {
        supportFragmentManager.fragments.filterIsInstance<SplashAdFragment>().firstOrNull()
            ?.view?.takeIf { it.isShown }?.let { DataBindingUtil.findBinding<BannerBinding>(it) }
    }

    private fun View.clickable(): View? = when {
        hasOnClickListeners() && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).clickable() }
        else -> null
    }

    @Test
    fun tappingTheAdvertOpensItsPage(): Unit = AppRun.startServer().use { server ->
        server.content().addAdvert(6, "https://oss.example/ad/summer.png", "https://live-h5.example/summer")
        val ad = restartWithStoredAccount(server).advert()
        // The skip ring counts down from 100 (about 5 s), then login goes on by itself.
        waitFor("the countdown to run") { ad.progressBar.progress.takeIf { it in 1..99 } }
        waitFor("the advert page") { ad.banner.clickable() }.performClick()
        follow(MainActivity::class.java)
        val web = follow(WebActivity::class.java)
        assertEquals("https://live-h5.example/summer", web.intent.getStringExtra("web_url"))
    }
}
