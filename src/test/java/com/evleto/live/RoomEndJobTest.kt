/*
 * Checks what a viewer's room screen does when its anchor ends the broadcast. A viewer enters the
 * open room, and the test waits until the server counts that viewer as a member. Then the room is
 * closed on the server. The screen must show that the live has ended along with a leave button,
 * and pressing that button finishes the activity.
 */
package com.evleto.live

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.RoomSlideLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account
import server.LocalServer

import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text

/** When the anchor ends the broadcast the room shows it has ended, and its button leaves. */
@RunWith(RobolectricTestRunner::class)
class RoomEndJobTest {

    @Test
    fun broadcastEnds() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000071", "Anchor Ivy")
            val room = server.rooms().open(owner)
            val viewer = server.accounts().create("13800000072", "secret72")
            val screen = enter(server, "13800000072", "secret72", "Anchor Ivy")
            // Room state is read under server.lock(). The close is not issued until the viewer is
            // a member, so the closing is seen by a room that has really been entered.
            waitFor("the room entered") { synchronized(server.lock()) { room.members().takeIf { viewer in it } } }

            // Closing goes through the server, not through the screen, so the screen learns of it
            // only from the server.
            server.rooms().close(owner)
            // The ?.let chain yields the leave button only once the ended text is also on screen;
            // until then the block returns null and polling goes on.
            val leave = waitFor("the closed screen") {
                find(screen.window.decorView, text("This live has ended"))?.let { find(screen.window.decorView, text("Leave the room")) }
            }
            leave.performClick()
            // takeIf turns false into null, so the wait repeats until the activity is finishing.
            waitFor("the room screen closed") { screen.isFinishing.takeIf { it } }
            assertTrue(screen.isFinishing)
        }
    }
}
