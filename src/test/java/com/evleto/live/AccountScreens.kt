package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.navigation.IntentNavigator
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.SettingActivity
import org.junit.Assert.assertTrue
import server.LocalServer

/** The account screens of the settings graph, reached as the app reaches them. */
object AccountScreens {

    private var lastTap = 0L

    /** A user's tap: on an enabled view, and not sooner after the last one than the app's rapid-click guard allows. */
    fun tap(v: View) {
        assertTrue("${v.resources.getResourceEntryName(v.id)} is enabled", v.isEnabled)
        waitFor("a pause between taps") { (System.currentTimeMillis() - lastTap > 700).takeIf { it } }
        v.performClick()
        lastTap = System.currentTimeMillis()
    }

    /** Taps a send-code label and gives the code the server then sent to [phone]. */
    fun requestCode(server: LocalServer, phone: String, label: View): String {
        val before = server.sms().sentCount(phone)
        tap(label)
        return waitFor("the SMS code for $phone") { server.sms().lastCode(phone).takeIf { server.sms().sentCount(phone) > before } }
    }

    /**
     * Settings as MainActivity's screens open it with type 1 (IntentNavigator.openSetting): the settings graph
     * starting at the phone-number page (the graph's own start page is the settings list).
     */
    fun openSettings(main: MainActivity): SettingActivity {
        IntentNavigator.openSetting(main.supportFragmentManager.fragments.first(), 1)
        return follow(SettingActivity::class.java)
    }

    /** Goes to a page of the settings graph, as the settings list's entries do. */
    fun SettingActivity.navigate(destination: Int) {
        navHost().navController.navigate(destination)
        waitFor("page ${resources.getResourceEntryName(destination)}") {
            navHost().childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }
        }
    }

    private fun SettingActivity.navHost() = supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    /** The binding of the page showing [id]. */
    fun <T : ViewDataBinding> SettingActivity.binding(id: Int): T = DataBindingUtil.findBinding(view<View>(id))!!
}
