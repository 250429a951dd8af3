package com.evleto.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.view.RedPacketCountdownLayout
import com.evleto.live.component.view.RedPacketRainLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The anchor's red packet counts down in the room, then rains; a packet caught gives coins, the other viewer
 * grabs the rest, and when the rain is over the app shows what it got. Another room's red packet takes the viewer there.
 */
@RunWith(RobolectricTestRunner::class)
class RoomRedPacketJobTest {

    @Test
    fun grabRedPacket() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000181", "Anchor Ida").apply { coins = 500 }
            val room = server.rooms().open(owner)
            val bo = anchor(server, "13800000184", "Anchor Bo").apply { coins = 500 }
            val there = server.rooms().open(bo)
            val max = server.accounts().create("13800000182", "secret182").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000183", "secret183").apply { nickname = "Viewer Mia" }
            ChatPeer(server, mia, "secret183").use { peer ->
                peer.joinRoom(room.roomId)
                val screen = enter(server, "13800000182", "secret182", "Anchor Ida")
                val root = screen.window.decorView
                // Frames follow the clock, so the packets are seen falling.
                ShadowChoreographer.setPaused(true)

                val packet = server.redPackets().start(room, owner, 100, 2, 2)
                waitFor("the red packet in the chat") { find(root) { it is TextView && it.text.contains("Anchor Ida sent a red packet in this room") } }
                val rain = waitFor("the rain") {
                    RoomScreens.dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is RedPacketRainLayout } } as RedPacketRainLayout?
                }
                // A falling packet caught: its coins float up.
                val falling = waitFor("a falling red packet") {
                    (0 until rain.childCount).map { rain.getChildAt(it) }.firstOrNull { it is ImageView && it.hasOnClickListeners() && it.translationY > 0 }
                }
                falling.performClick()
                val got = waitFor("the coins caught") { synchronized(server.lock()) { packet.grabs().firstOrNull { it.idx == max.idx } } }
                waitFor("the coins shown") { find(rain, text("+${got.coins}")) }

                // Mia grabs the other share; when the rain ends, Max sees his coins.
                peer.grab(packet.id)
                waitFor("every share taken", 30_000) { synchronized(server.lock()) { packet.isEnded.takeIf { it } } }
                waitFor("what Max got", 30_000) { RoomScreens.dialogs(screen).firstNotNullOfOrNull { find(it, text(got.coins.toString())) } }
                synchronized(server.lock()) {
                    assertEquals(100, packet.grabs().sumOf { it.coins })
                    assertEquals(got.coins.toLong(), max.coins)
                    assertEquals(400L, owner.coins)
                }
                assertTrue(got.coins in 1..99)

                // Another room's red packet, announced while this room's countdown shows: its button goes there.
                server.redPackets().start(room, owner, 100, 2, 30)
                val banner = waitFor("the countdown") { find(root) { it is RedPacketCountdownLayout && it.isShown } }
                server.redPackets().start(there, bo, 100, 2, 30)
                val go = waitFor("the other room's red packet") { banner.findViewById<View>(R.id.wheelBtn).takeIf { it.isShown && find(banner, text("Anchor Bo")) != null } }
                go.performClick()
                waitFor("the other room entered") { synchronized(server.lock()) { there.members().takeIf { max in it } } }
            }
        }
    }
}
