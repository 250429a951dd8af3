package com.evleto.live

import android.view.View
import app.device.PrefsUtils
import app.live.ui.AgreementFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the first launch asks for the agreement; accepting it stores the consent and leads to login. */
@RunWith(RobolectricTestRunner::class)
class AgreementJobTest {

    @Test
    fun acceptingTheAgreementLeadsToLogin() = AppRun.startServer().use {
        val splash = LoginForms.launch()
        val agreement = waitFor("the agreement") {
            splash.supportFragmentManager.fragments.filterIsInstance<AgreementFragment>().firstOrNull()?.view
        }
        agreement.findViewById<View>(R.id.agree_and_accepted).performClick()
        assertTrue(PrefsUtils.getBoolean2("agree_user_agreement", false))
        follow(LoginActivity::class.java)
        Unit
    }
}
