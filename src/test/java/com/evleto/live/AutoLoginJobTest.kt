package com.evleto.live

import com.evleto.live.AppRun.follow
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After one login, the next start logs in with the stored account by itself. */
@RunWith(RobolectricTestRunner::class)
class AutoLoginJobTest {

    @Test
    fun storedAccountLogsInOnTheNextStart() = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000002", "secret2")
        LoginForms.loginWithPassword(account.idx.toString(), "secret2")
        // The process ends: its connection and in-memory session go; the stored account stays.
        AppRun.endProcess()
        assertFalse(UserSession2.get().isLogin)
        LoginForms.launch()
        follow(MainActivity::class.java)
        assertEquals(account.idx, UserSession2.get().idx)
    }
}
