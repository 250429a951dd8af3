package com.evleto.live

import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.model.UserSession2
import com.geetest.onelogin.OneLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One-tap carrier login: the login screen shows the SIM's masked number, and one tap signs its account in. */
@RunWith(RobolectricTestRunner::class)
class OneTapLoginJobTest {

    @Test
    fun oneTapSignsInTheSimsNumber() = AppRun.startServer().use { server ->
        val phone = "13900000005"
        System.setProperty(OneLoginHelper.PHONE_PROPERTY, phone)
        assertNull(server.accounts().byPhone(phone))
        val login = LoginForms.loginScreen()
        waitFor("the masked number") { login.view<TextView>(R.id.thirdText).text.toString().takeIf { it == "139****0005" } }
        assertEquals("China Mobile", login.view<TextView>(R.id.fourthText).text.toString())
        login.view<TextView>(R.id.btnOneLogin).performClick()
        LoginForms.main()
        // The first one-tap login of the number creates its account.
        val account = server.accounts().byPhone(phone)
        assertEquals(account.idx, UserSession2.get().idx)
        assertEquals(6, UserSession2.get().loginType)
    }
}
