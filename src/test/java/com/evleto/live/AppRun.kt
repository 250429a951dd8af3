package com.evleto.live

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import app.socket.SocketManager
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.Interceptor
import rxhttp.RxHttpPlugins
import server.HostsFile
import server.LocalServer
import java.nio.file.Paths
import java.time.Duration

/** Runs the app as the system would under Robolectric, against the local server from stubs/. */
object AppRun {

    private val appErrors = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    /** Starts the local server; every host the app names resolves to it (surefire sets jdk.net.hosts.file). */
    fun startServer(): LocalServer {
        installProviders()
        // A device always has an ANDROID_ID, also read through Settings.System (which forwards it to Secure);
        // Robolectric's settings start without one.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5e3c0d9a1b2f4c67")
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5e3c0d9a1b2f4c67")
        // An error no stream of the app handles would crash the app (and its crash handlers end the test JVM): it
        // fails the test instead, at the next wait.
        RxJavaPlugins.setErrorHandler { appErrors += it }
        // This host has none of Fresco's native libraries (a device has them for its ABI): Fresco resizes and
        // transcodes images in Java, its memory chunks are the stand-in's (stubs/com/facebook/imagepipeline).
        NativeCodeSetup.setUseNativeCode(false)
        HostsFile.write(Paths.get(System.getProperty("jdk.net.hosts.file")))
        return LocalServer.start().useAsDefaultDomain().also { reachAbsoluteHosts(it) }
    }

    /**
     * The hosts file sends the app's hosts to 127.0.0.1, but absolute http(s) URLs keep ports 80/443, where nothing
     * listens: the app's client (set up by the application, which Robolectric has created) takes such a request to
     * the server's port instead, as plain HTTP with the same path and query.
     */
    private fun reachAbsoluteHosts(server: LocalServer) {
        val client = RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(Interceptor { chain ->
            val url = chain.request().url
            if (url.host !in HostsFile.HOSTS || url.port != okhttp3.HttpUrl.defaultPort(url.scheme)) {
                return@Interceptor chain.proceed(chain.request())
            }
            val local = url.newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build()
            chain.proceed(chain.request().newBuilder().url(local).build())
        }).build()
        RxHttpPlugins.init(client)
    }

    /** Creates the manifest's content providers, as Android does when it starts the app (tests don't by default). */
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until [f] gives a value: network replies
     * arrive on other threads, and countdowns and delays run as time passes.
     */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, f: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            appErrors.firstOrNull()?.let { throw AssertionError("the app failed while waiting for $what", it) }
            f()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Starts the activity the app asked for last, as the system would, and checks it is [cls]. */
    fun <A : Activity> follow(cls: Class<A>): A {
        val intent = waitFor("an activity start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        return start(Robolectric.buildActivity(cls, intent))
    }

    val running = mutableListOf<ActivityController<*>>()

    /** Sets up an activity, kept as running until [endProcess]. */
    fun <A : Activity> start(controller: ActivityController<A>): A = controller.setup().also { running += it }.get()

    /**
     * Ends the app's process as the system would: its activities go, and with them its connection and in-memory
     * session; what it stored stays.
     */
    fun endProcess() {
        running.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        running.clear()
        SocketManager.logout()
        UserSession2.get().clear()
    }
}
