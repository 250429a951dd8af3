package com.evleto.live

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.HostsFile
import server.LocalServer
import java.nio.file.Paths

/** Runs the app as the system would under Robolectric, against the local server from stubs/. */
object AppRun {

    /** Starts the local server; every host the app names resolves to it (surefire sets jdk.net.hosts.file). */
    fun startServer(): LocalServer {
        HostsFile.write(Paths.get(System.getProperty("jdk.net.hosts.file")))
        return LocalServer.start().useAsDefaultDomain()
    }

    /** Runs the main looper until [f] gives a value: network replies arrive on other threads. */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, f: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Starts the activity the app asked for last, as the system would, and checks it is [cls]. */
    fun <A : Activity> follow(cls: Class<A>): A {
        val intent = waitFor("an activity start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
