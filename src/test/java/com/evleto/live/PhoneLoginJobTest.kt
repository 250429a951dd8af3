package com.evleto.live

import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import app.live.ui2.LoginFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.form
import com.evleto.live.LoginForms.view
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Phone number and SMS code; an empty phone field and a wrong code are refused. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginJobTest {

    @Test
    fun phoneNumberAndSmsCodeLogIn() = AppRun.startServer().use { server ->
        val phone = "13900000003"
        server.accounts().create(phone, null)
        val activity = LoginForms.open(R.id.btnPhoneLogin)
        val form = activity.form()
        // The form's title lies clear of the toolbar's back arrow.
        val arrow = Screens.find(activity.view(R.id.toolbar)) { it is ImageButton }!!
        assertFalse(Rect.intersects(Rect().also { arrow.getGlobalVisibleRect(it) },
                Rect().also { activity.view<View>(R.id.headingText).getGlobalVisibleRect(it) }))
        // An empty phone field can neither ask for a code nor log in.
        assertFalse(form.labelThree.isEnabled)
        assertFalse(form.submitButton.isEnabled)
        form.etMobile.setText(phone)
        form.labelThree.performClick()
        val code = waitFor("the SMS code") { server.sms().lastCode(phone) }
        // A wrong code is refused by the server and the user stays on the form.
        form.etVerifyCode.setText(if (code == "0000") "1111" else "0000")
        form.submitButton.performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() }
        LoginForms.noLoadingLeft()
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoginFragment })
        form.etVerifyCode.setText(code)
        form.submitButton.performClick()
        LoginForms.main()
        assertEquals(server.accounts().byPhone(phone).idx, UserSession2.get().idx)
    }
}
