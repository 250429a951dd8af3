/*
 * Checks entry to a ticket room. The room's ticket price is set to 300 on the server, and a viewer
 * with 100 coins opens it from the feed. The first tap on the ticket offer must bring a toast and
 * leave the viewer outside. After the server raises the viewer to 500 coins, the same button must
 * admit the viewer and leave 200, so the price is taken once.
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

/** A ticket room: too few coins is refused; buying the ticket takes its price and enters. */
@RunWith(RobolectricTestRunner::class)
class RoomTicketJobTest {

    @Test
    fun ticketRoom() {
        AppRun.startServer().use { server ->
            val room = server.rooms().open(anchor(server, "13800000061", "Anchor Tom"))
            synchronized(server.lock()) { room.ticketPrice = 300 }
            val viewer = server.accounts().create("13800000062", "secret62").apply { coins = 100 }
            val screen = enter(server, "13800000062", "secret62", "Anchor Tom")

            val buy = waitFor("the ticket offer") { find(screen.window.decorView, text("Buy ticket")) }
            buy.performClick()
            // Any non-empty toast counts as the refusal; its wording is not checked.
            waitFor("the purchase refused") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } }
            synchronized(server.lock()) { assertFalse(viewer in room.members()) }

            synchronized(server.lock()) { viewer.coins = 500 }
            // The same view is tapped again, so the offer is expected to stay on screen after the
            // refusal.
            buy.performClick()
            waitFor("the room entered") { synchronized(server.lock()) { room.members().takeIf { viewer in it } } }
            synchronized(server.lock()) { assertEquals(200, viewer.coins) }
        }
    }
}
