package com.evleto.live

import android.content.Intent
import com.evleto.live.component.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/**
 * An uncaught error anywhere goes to Bugly's crash report first (it takes over the default handler once the
 * privacy terms are agreed), then to the app's CrashHandler, which relaunches the app from its launcher screen in a
 * fresh process.
 */
@RunWith(RobolectricTestRunner::class)
class CrashRestartJobTest {

    /** Stands for the process ending: System.exit is turned into this error so the test's JVM lives on. */
    private class ProcessExit(val status: Int) : SecurityException()

    @Test
    fun crashRelaunches() {
        AppRun.startServer().use { server ->
            server.accounts().create("13800000137", "secret137")
            LoginForms.loginWithPassword("13800000137", "secret137")
            AppRun.waitFor("Bugly taking uncaught errors") {
                Thread.getDefaultUncaughtExceptionHandler()?.takeIf { it.javaClass.name.startsWith("com.tencent.bugly.") }
            }
            var exit: Int? = null
            @Suppress("DEPRECATION")
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) = Unit
                override fun checkExit(status: Int) {
                    exit = status
                    throw ProcessExit(status)
                }
            })
            try {
                Thread { throw IllegalStateException("a fault in a worker") }.apply { start(); join() }
            } finally {
                @Suppress("DEPRECATION")
                System.setSecurityManager(null)
            }
            assertEquals(0, exit)
            val app = RuntimeEnvironment.getApplication()
            val relaunch = generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.component?.className == SplashActivity::class.java.name }
            assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
    }
}
