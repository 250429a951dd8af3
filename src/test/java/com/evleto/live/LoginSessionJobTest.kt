package com.evleto.live

import android.view.View
import android.widget.TextView
import app.live.ui.MessageDialogFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.form
import com.evleto.live.component.activity.LoginActivity
import com.evleto.live.component.activity.MobileLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.nio.ByteOrder

/**
 * The signed-in session: the push token registered after login, a forced logout sending the app to login, where
 * the user signs in again while the account is on another phone.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSessionJobTest {

    @Test
    fun loginRegistersPushTokenAndKickEndsTheSession(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000003", "secret3")
        LoginForms.loginWithPassword(account.idx.toString(), "secret3")
        // After login the app reports its push channel over the socket (out 1009).
        assertEquals("AndroidGT", waitFor("the push registration") { synchronized(server.lock()) { account.pushType } })

        // The account is signed out from the server side.
        server.sockets().kick(account.idx, "Signed in on another device")
        val login = follow(LoginActivity::class.java)
        assertEquals("Signed in on another device", ShadowToast.getTextOfLatestToast())
        // The account, signed in on another phone meanwhile: signing in here asks first. Cancel stays on the login
        // screens and leaves the other phone signed in; "Sign in here" opens the main tabs and drops the other phone.
        ChatPeer(server, account, "secret3").use { otherPhone ->
            val form = LoginForms.submitPassword(account.idx.toString(), "secret3", login)
            form.question().findViewById<TextView>(R.id.negativeButton).apply { assertEquals("Cancel", text.toString()) }.performClick()
            assertFalse(form.isFinishing)
            form.form().submitButton.performClick()
            form.question().findViewById<TextView>(R.id.positiveButton).apply { assertEquals("Sign in here", text.toString()) }.performClick()
            LoginForms.main()
            val signOut = waitFor("the other phone signed out") { otherPhone.frames.firstOrNull { it.command == 1005 } }
            assertEquals(1, signOut.payload.duplicate().order(ByteOrder.LITTLE_ENDIAN).int)
        }
    }

    /** The question shown on [this] login form once the server has asked whether to sign in here. */
    private fun MobileLoginActivity.question(): View = waitFor("the sign-in question") {
        Screens.fragment(supportFragmentManager, MessageDialogFragment::class.java)?.view?.takeIf {
            it.isShown && Screens.find(it, Screens.text("This account is signed in on another device. Sign in on this device instead?")) != null
        }
    }
}
