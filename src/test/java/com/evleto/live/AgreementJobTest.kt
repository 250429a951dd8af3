package com.evleto.live

import android.view.View
import app.device.PrefsUtils
import app.live.ui.AgreementFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.rect
import com.evleto.live.component.activity.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first launch asks for the agreement; accepting it stores the consent and leads to login. */
@RunWith(RobolectricTestRunner::class)
class AgreementJobTest {

    @Test
    fun acceptingTheAgreementLeadsToLogin() = AppRun.startServer().use {
        val splash = LoginForms.launch()
        val agreement = waitFor("the agreement") {
            splash.supportFragmentManager.fragments.filterIsInstance<AgreementFragment>().firstOrNull()?.view?.takeIf { it.isLaidOut }
        }
        // The text comes first, Agree under it, Disagree under that.
        val (text, agree, disagree) = listOf(R.id.titleText, R.id.agree_and_accepted, R.id.not_agree).map { agreement.findViewById<View>(it) }
        assertTrue(text.isShown && rect(agree).top >= rect(text).bottom && rect(disagree).top >= rect(agree).bottom)
        agree.performClick()
        assertTrue(PrefsUtils.getBoolean2("agree_user_agreement", false))
        follow(LoginActivity::class.java)
        Unit
    }
}
