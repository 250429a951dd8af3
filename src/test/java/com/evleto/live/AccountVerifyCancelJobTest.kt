package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.EditInputBinding
import app.databinding.EditPanelBinding
import app.databinding.ConfirmButtonBinding
import app.live.ui.MessageDialogFragment
import app.live.ui2.MainTabsFragment
import app.res.ViewIds
import com.evleto.live.AccountScreens.navigate
import com.evleto.live.AccountScreens.requestCode
import com.evleto.live.AccountScreens.tap
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.AuthRealNameActivity
import com.evleto.live.component.activity.LoginActivity
import com.evleto.live.model.LoginAccount
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Real-name verification before going live, then cancelling the account. */
@RunWith(RobolectricTestRunner::class)
class AccountVerifyCancelJobTest {

    @Test
    fun verifyRealNameThenCancelAccount(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13900000014", "secret14")
        val main = LoginForms.loginWithPassword(account.idx.toString(), "secret14")

        // Going live asks for real-name verification first.
        tap(main.view(ViewIds.btn_live))
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        val prompt = waitFor("the verification prompt") {
            tabs.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()?.view?.takeIf { it.isShown }
        }
        tap(prompt.findViewById(R.id.positiveButton))
        val auth = follow(AuthRealNameActivity::class.java)
        val form = DataBindingUtil.findBinding<EditInputBinding>(auth.view<View>(R.id.confirmButton))!!
        assertFalse(form.confirmButton.isEnabled)
        form.etName.setText("Li Ming")
        form.etCardNo.setText("110101199003071233")
        tap(form.confirmButton)
        // The face check runs and hands its token back; the form then goes to the server and closes.
        waitFor("the verification to finish", 30_000) { auth.isFinishing.takeIf { it } }
        synchronized(server.lock()) {
            assertEquals(1, account.realNameStatus)
            assertEquals("Li Ming", account.realName)
        }
        assertEquals(1, UserSession2.get().liveAuthRealPeople.value)

        // The account is cancelled after an SMS check of its bound phone.
        val settings = AccountScreens.openSettings(main)
        settings.navigate(R.id.cancelAccountFragment)
        val first = DataBindingUtil.findBinding<EditPanelBinding>(settings.view<View>(R.id.sendSmsButton))!!
        assertEquals("13900000014", first.etPhone.text.toString())
        first.etCode.setText(requestCode(server, "13900000014", first.hintText))
        tap(first.submitButton)
        val confirm = waitFor("the confirmation page") {
            settings.findViewById<View>(R.id.confirmButton)?.takeIf { it.isShown }?.let { DataBindingUtil.findBinding<ConfirmButtonBinding>(it) }
        }
        assertFalse(confirm.confirmButton.isEnabled)
        tap(confirm.messageText)
        tap(confirm.confirmButton)
        val login = follow(LoginActivity::class.java)
        assertTrue(synchronized(server.lock()) { account.cancelled })
        // The stored account is gone, so the next start does not sign in to it.
        assertFalse(LoginAccount.get().isValid())
        // Another account signs in with the account form and reaches the main tabs.
        val other = server.accounts().create("13900000015", "secret15")
        LoginForms.loginWithPassword(other.idx.toString(), "secret15", login)
    }
}
