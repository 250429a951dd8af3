/*
 * Starts a server, opens an anchor's room and enters it as a viewer. It reads the private
 * `mainPlayer` of VideoPkFragment by reflection to tell whether the stream plays. The network is
 * then flipped off and back on through Robolectric's shadow ConnectivityManager, with a
 * CONNECTIVITY_ACTION broadcast after each change. The viewer's socket client from before the loss
 * is kept so that the one after reconnecting can be told apart by identity.
 */
package com.evleto.live

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.device.LivePlayer
import app.live.ui2.VideoPkFragment
import com.evleto.live.AppRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter

/**
 * Losing the network shows the notice and breaks the room's stream; the dropped socket reconnects and signs
 * in again by itself, and the network's return replays the room.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeJobTest {

    @Test
    fun networkLostAndBack() {
        AppRun.startServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            // The NetworkInfo active at start is kept so that it can be restored after it is set
            // to null below.
            val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // The system's sticky connectivity state, as a device has it when the room registers its receiver.
            app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            server.rooms().open(anchor(server, "13800000135", "Anchor Noor"))
            val viewer = server.accounts().create("13800000136", "secret136")
            val screen = enter(server, "13800000136", "secret136", "Anchor Noor")
            val fragment = waitFor("the room's player") { Screens.fragment(screen.supportFragmentManager, VideoPkFragment::class.java) }
            val player = VideoPkFragment::class.java.getDeclaredField("mainPlayer").apply { isAccessible = true }
            // Returns true or null, never false, because waitFor waits for a non-null value;
            // `assertEquals(null, playing())` thus means "not playing".
            fun playing() = (player.get(fragment) as LivePlayer).isPlaying.takeIf { it }
            waitFor("the stream playing") { playing() }
            // `single()` fails unless the viewer has exactly one socket client at this point.
            val before = synchronized(server.lock()) { server.sockets().clients(viewer.idx).single() }

            // Clearing the shadow's active network first means the receiver sees no network when
            // the broadcast that follows arrives.
            connectivity.setActiveNetworkInfo(null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // The lost network also drops the app's connection to the server.
            before.connection.javaClass.getDeclaredMethod("closeSocket").apply { isAccessible = true }.invoke(before.connection)
            waitFor("the network notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Network unavailable" } }
            waitFor("the broken stream's notice") { Screens.find(screen.window.decorView, Screens.text("Playback failed, tap to retry")) }
            assertEquals(null, playing())

            connectivity.setActiveNetworkInfo(online)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            waitFor("the stream playing again") { playing() }
            waitFor("the socket signed in again") {
                // The new client must be a different object (`!==`) and must carry the viewer's
                // idx, i.e. it has signed in again.
                synchronized(server.lock()) { server.sockets().clients(viewer.idx).firstOrNull { it !== before && it.idx == viewer.idx } }
            }
        }
    }
}
