package com.evleto.live

import app.databinding.FormBinding
import app.databinding.SetPasswordBinding
import app.live.ui2.MainTabsFragment
import com.evleto.live.AccountScreens.binding
import com.evleto.live.AccountScreens.navigate
import com.evleto.live.AccountScreens.requestCode
import com.evleto.live.AccountScreens.tap
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Bind and change the phone number, set the login password, with which the next start logs in by itself. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityJobTest {

    @Test
    fun bindAndChangePhoneThenSetPassword() = AppRun.startServer().use { server ->
        val account = server.accounts().create(null, "secret11")
        val main = LoginForms.loginWithPassword(account.idx.toString(), "secret11")

        // First bind: the account has no phone yet.
        var settings = AccountScreens.openSettings(main)
        var form = settings.binding<FormBinding>(R.id.btn_submit)
        form.etMobile.setText("13900000011")
        form.etVerifyCode.setText(requestCode(server, "13900000011", form.labelText))
        tap(form.submitButton)
        waitFor("the bound page to close") { settings.isFinishing.takeIf { it } }
        assertEquals("Phone number bound", ShadowToast.getTextOfLatestToast())
        assertEquals("13900000011", synchronized(server.lock()) { account.phone })

        // Change: the bound number is verified first, then the new one.
        settings = AccountScreens.openSettings(main)
        form = settings.binding(R.id.btn_submit)
        assertEquals("13900000011", form.etMobile.text.toString())
        assertFalse(form.etMobile.isEnabled)
        form.etVerifyCode.setText(requestCode(server, "13900000011", form.labelText))
        tap(form.submitButton)
        waitFor("the new-number step") { form.etMobile.isEnabled.takeIf { it } }
        form.etMobile.setText("13900000012")
        form.etVerifyCode.setText(requestCode(server, "13900000012", form.labelText))
        tap(form.submitButton)
        waitFor("the change page to close") { settings.isFinishing.takeIf { it } }
        assertEquals("Phone number changed", ShadowToast.getTextOfLatestToast())
        assertEquals("13900000012", synchronized(server.lock()) { account.phone })

        // The password page sends the code to the bound phone and sets the new password.
        settings = AccountScreens.openSettings(main)
        settings.navigate(R.id.setPasswordFragment)
        val page = settings.binding<SetPasswordBinding>(R.id.smsButton)
        assertEquals("13900000012", page.phoneEdit.text.toString())
        page.codeEdit.setText(requestCode(server, "13900000012", page.smsButton))
        page.passwordEdit.setText("newpass12")
        tap(page.submitButton)
        waitFor("the password update") { ShadowToast.getTextOfLatestToast().takeIf { it == "Password updated" } }
        assertEquals("newpass12", synchronized(server.lock()) { account.password })

        // The next start logs in by itself with the stored new password and lands on the main tabs.
        AppRun.endProcess()
        LoginForms.launch()
        val restarted = follow(MainActivity::class.java)
        waitFor("the main tabs") {
            restarted.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().singleOrNull()?.view?.takeIf { it.isShown }
        }
        assertEquals(account.idx, UserSession2.get().idx)
    }
}
