package com.evleto.live

import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The signed-in session: J10 the push token registered after login, J9 a forced logout sending the app to login, where
 * the user signs in again.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSessionJobTest {

    @Test
    fun loginRegistersPushTokenAndKickEndsTheSession(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000003", "secret3")
        LoginForms.loginWithPassword(account.idx.toString(), "secret3")
        // J10: after login the app reports its push channel over the socket (out 1009).
        assertEquals("AndroidGT", waitFor("the push registration") { synchronized(server.lock()) { account.pushType } })

        // J9: the account is signed out from the server side.
        server.sockets().kick(account.idx, "Signed in on another device")
        val login = follow(LoginActivity::class.java)
        assertEquals("Signed in on another device", ShadowToast.getTextOfLatestToast())
        // The account form signs in again and reaches the main tabs.
        LoginForms.loginWithPassword(account.idx.toString(), "secret3", login)
    }
}
