package com.evleto.live

import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account id and password log in over the socket and reach the main screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginJobTest {

    @Test
    fun accountIdAndPasswordLogIn() = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000001", "secret1")
        LoginForms.loginWithPassword(account.idx.toString(), "secret1")
        assertEquals(account.idx, UserSession2.get().idx)
    }
}
