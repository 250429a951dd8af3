/*
 * Enters an anchor's room as a viewer and reads the private `mainPlayer` of VideoPkFragment by
 * reflection to see whether it plays. The call state is set on Robolectric's shadow
 * TelephonyManager, then ACTION_PHONE_STATE_CHANGED is broadcast with no extras. The test waits
 * for the player to stop on RINGING and to play again on IDLE, so the state has to change before
 * each broadcast.
 */
package com.evleto.live

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.device.LivePlayer
import app.live.ui2.VideoPkFragment
import com.evleto.live.AppRun.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter

/** An incoming call pauses the room's stream (PhoneReceiver → ActionModel 1) and its end resumes it (2). */
@RunWith(RobolectricTestRunner::class)
class PhoneCallJobTest {

    @Test
    fun callPausesAndResumesTheRoom() {
        AppRun.startServer().use { server ->
            server.rooms().open(anchor(server, "13800000131", "Anchor Ivy"))
            server.accounts().create("13800000132", "secret132")
            val screen = enter(server, "13800000132", "secret132", "Anchor Ivy")
            val fragment = waitFor("the room's player") { Screens.fragment(screen.supportFragmentManager, VideoPkFragment::class.java) }
            val player = VideoPkFragment::class.java.getDeclaredField("mainPlayer").apply { isAccessible = true }
            // Returns a plain Boolean; the waits below turn false into null with takeIf so that
            // waitFor keeps polling.
            fun playing() = (player.get(fragment) as LivePlayer).isPlaying
            waitFor("the stream playing") { playing().takeIf { it } }

            val app = RuntimeEnvironment.getApplication()
            val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
            // Inverted so that the wait ends once the player has stopped.
            waitFor("the stream paused by the call") { (!playing()).takeIf { it } }

            phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
            waitFor("the stream resumed after the call") { playing().takeIf { it } }
            assertTrue(playing())
        }
    }
}
