package com.evleto.live

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.res.ResourceIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.view.GiftWinView
import com.evleto.live.component.view.QuickSendGift
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A viewer sends the anchor a gift from the room's gift panel: the price leaves the balance, the anchor hears of
 * it and earns it; the quick-send button sends the same gift again, until the coins run short.
 */
@RunWith(RobolectricTestRunner::class)
class GiftSendJobTest {

    @Test
    fun sendGiftToAnchor() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000501", "Anchor Gia")
            val room = server.rooms().open(gia)
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
            }
            val viewer = server.accounts().create("13800000502", "secret502").apply { nickname = "Vera"; coins = 25 }
            ChatPeer(server, gia, "anchor").use { anchorSide ->
                anchorSide.joinRoom(room.roomId)
                val screen = enter(server, "13800000502", "secret502", "Anchor Gia")
                val root = screen.window.decorView

                // The panel offers the catalogue; the first gift is chosen; Send.
                root.findViewById<View>(ResourceIds.btnGift)!!.performClick()
                waitFor("the gift panel") { find(root, text("Rose")) }
                find(root, text("Send"))!!.performClick()
                waitFor("the balance to fall") { find(root, text("15")) }
                synchronized(server.lock()) {
                    assertEquals(15, viewer.coins)
                    assertEquals(10.0, gia.income, 0.0)
                    assertEquals(10, room.contribution(viewer))
                }
                val seen = JsonParser.parseString(waitFor("the anchor to see the gift") { anchorSide.texts(2010).firstOrNull() })
                    .asJsonObject
                assertEquals("Vera", seen.getAsJsonObject("fromUser")["name"].asString)
                assertEquals("Rose", seen.getAsJsonObject("gift")["name"].asString)
                waitFor("the gift banner") { find(root) { it is GiftWinView && find(it, text("Vera")) != null } }

                // Closed, the panel leaves the quick-send button with the gift: a tap sends it again.
                root.findViewById<View>(ResourceIds.gift_close)!!.performClick()
                val quick = waitFor("the quick-send button") { find(root) { it is QuickSendGift } }
                tap(quick)
                waitFor("the second gift") { synchronized(server.lock()) { viewer.coins.takeIf { it == 5L } } }
                waitFor("the anchor to see the second gift") { anchorSide.texts(2010).size.takeIf { it == 2 } }

                // 5 coins are too few for another Rose: the server refuses with the message the room shows.
                tap(quick)
                waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Not enough coins") } }
                synchronized(server.lock()) { assertEquals(5, viewer.coins) }
            }
        }
    }

    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
}
