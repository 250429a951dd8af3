package com.evleto.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.config.LanguageManager
import app.device.PrefsUtils
import app.navigation.IntentNavigator
import com.evleto.live.AccountScreens.tap
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings list opens its pages; a language picked there is kept, told to the server, and the main screen restarts in it. */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageJobTest {

    @Test
    fun openSettingsAndChangeLanguage(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000041", "secret41")
        val main = LoginForms.loginWithPassword(account.idx.toString(), "secret41")

        // Settings opened as the Mine tab's entry (send_ll) opens them, from a fragment of the main screen.
        IntentNavigator.openSetting(main.supportFragmentManager.fragments.first())
        val settings = AppRun.follow(SettingActivity::class.java)
        val languageRow = waitFor("the settings list") { settings.view<TextView>(R.id.setting_language).takeIf { it.isShown } }
        assertEquals("Settings", settings.view<Toolbar>(R.id.toolbar).title)

        // The language page marks a pick; its apply item keeps it and restarts the main screen.
        tap(languageRow)
        val chinese = waitFor("the language list") { find(settings.window.decorView, "中文") }
        (chinese.parent as View).performClick()
        waitFor("the pick's check mark") { (chinese.parent as View).findViewById<View>(R.id.checkIcon).takeIf { it.isShown } }
        settings.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuApply, 0)
        val restarted = AppRun.follow(MainActivity::class.java)
        waitFor("the main screen in Chinese") { find(restarted.window.decorView, "我的") }

        assertEquals("zh", LanguageManager.getAppLanguage().language)
        assertEquals("zh", PrefsUtils.getString("momo_language", "")!!.substringBefore('-'))
        val connection = waitFor("the language on the server") {
            server.sockets().clients(account.idx).firstOrNull { 2094 in it.receivedCommands() && it.language == 0 }
        }
        assertEquals(0, connection.language)
    }

    /** A shown text view under [v] reading [t]. */
    private fun find(v: View, t: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == t) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), t)?.let { return it }
        return null
    }
}
