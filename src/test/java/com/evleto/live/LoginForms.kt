package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.FormBinding2
import app.device.PrefsUtils
import app.live.ui.LoadingDialog
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.LoginActivity
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.MobileLoginActivity
import com.evleto.live.component.activity.SplashActivity
import org.robolectric.Robolectric

/** The way from the launcher to the login forms, as a returning user (agreement given) takes it. */
object LoginForms {

    fun launch(): SplashActivity = AppRun.start(Robolectric.buildActivity(SplashActivity::class.java))

    fun <T : View> FragmentActivity.view(id: Int): T =
        waitFor("view ${resources.getResourceEntryName(id)}") { findViewById<T>(id)?.takeIf { it.isShown } }

    /** The login screen after a start without a stored account, with the login agreement ticked. */
    fun loginScreen(): LoginActivity {
        PrefsUtils.putBoolean2("agree_user_agreement", true)
        launch()
        val login = follow(LoginActivity::class.java)
        // The tick is kept from an earlier login; a tap on a ticked box would untick it.
        if (!login.view<View>(R.id.secondIcon).isSelected) login.view<View>(R.id.layoutAgreement).performClick()
        return login
    }

    /** Opens the phone ([R.id.btnPhoneLogin]) or account ([R.id.btnAccountLogin]) form from the login screen. */
    fun open(button: Int, login: LoginActivity = loginScreen()): MobileLoginActivity {
        login.view<View>(button).performClick()
        return follow(MobileLoginActivity::class.java)
    }

    /** The login form's binding: its views under the names LoginFragment reads. */
    fun MobileLoginActivity.form(): FormBinding2 = DataBindingUtil.findBinding(view<View>(R.id.submitButton))!!

    fun loginWithPassword(id: String, password: String, login: LoginActivity = loginScreen()): MainActivity {
        submitPassword(id, password, login)
        return main()
    }

    /** The account form, opened from [login], filled in and submitted. */
    fun submitPassword(id: String, password: String, login: LoginActivity): MobileLoginActivity =
        open(R.id.btnAccountLogin, login).also {
            val form = it.form()
            form.etMobile.setText(id)
            form.etPassword.setText(password)
            form.submitButton.performClick()
        }

    /** The main screen a login opens, showing its tabs; by then no loading dialog is left on the login screens. */
    fun main(): MainActivity = follow(MainActivity::class.java).also { it.view<View>(ViewIds.tab_mine); noLoadingLeft() }

    /** Once the main screen or an error shows, no login screen still open shows a loading dialog. */
    fun noLoadingLeft() = waitFor("the login screens' loading dialogs closed") {
        AppRun.running.map { it.get() }.none {
            (it is LoginActivity || it is MobileLoginActivity) && !it.isFinishing &&
                Screens.fragment((it as FragmentActivity).supportFragmentManager, LoadingDialog::class.java) != null
        }.takeIf { it }
    }
}
