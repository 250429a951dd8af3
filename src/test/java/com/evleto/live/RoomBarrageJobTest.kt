/*
 * Prices a barrage and a broadcast in the server config, opens a room for an anchor, and joins Mia
 * as a socket client so she can watch what the room is sent. Max, with 120 coins, sends from the
 * chat input on screen. Each send is checked by the frame Mia receives, by the screen and by the
 * coins left on the server. The broadcast is tried once without enough coins, then again after a
 * top-up.
 */
package com.evleto.live

import android.widget.EditText
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** A paid barrage shows to the room; a broadcast the coins don't cover is refused, then sent to everyone. */
@RunWith(RobolectricTestRunner::class)
class RoomBarrageJobTest {

    @Test
    fun paidMessages() {
        AppRun.startServer().use { server ->
            server.content().putConfig(1, "barrage_price", "50")
            server.content().putConfig(4, "broadcast_price", "100")
            val owner = anchor(server, "13800000111", "Anchor Ray")
            val room = server.rooms().open(owner)
            val max = server.accounts().create("13800000112", "secret112").apply { nickname = "Viewer Max"; coins = 120 }
            val mia = server.accounts().create("13800000113", "secret113").apply { nickname = "Viewer Mia" }
            ChatPeer(server, mia, "secret113").use { peer ->
                peer.joinRoom(room.roomId)
                val screen = enter(server, "13800000112", "secret112", "Anchor Ray")
                val root = screen.window.decorView

                find(root, text("Say something…"))!!.performClick()
                val input = waitFor("the chat input") { find(root) { it is EditText } as EditText? }
                // The tabs: the barrage first, with its price.
                find(root) { it.id == R.id.expandButton }!!.performClick()
                // Waiting on the hint confirms that the barrage tab, priced at 50, is the one in
                // use.
                waitFor("the barrage price") { input.hint?.toString()?.takeIf { it.contains("50") } }
                // Frames follow the clock, so the barrage is seen crossing the screen.
                ShadowChoreographer.setPaused(true)
                input.setText("Nice show")
                find(root) { it.id == R.id.sendButton }!!.performClick()

                // Mia's client collects the room's frames, and the barrage arrives as JSON under
                // 2012.
                val barrage = waitFor("Mia to get the barrage") { peer.roomJson(2012).firstOrNull() }
                assertEquals("Nice show", barrage["content"].asString)
                waitFor("the barrage on screen") { find(root, text("Nice show")) }
                // 120 coins less the barrage price of 50 leaves 70.
                synchronized(server.lock()) { assertEquals(70, max.coins) }

                // A broadcast costs more than is left: refused, nothing sent.
                find(root, text("Broadcast"))!!.performClick()
                input.setText("Hello everyone")
                find(root) { it.id == R.id.sendButton }!!.performClick()
                waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Not enough coins") } }
                // 70 left is below the broadcast price of 100, so Mia must have received no
                // broadcast frame.
                assertEquals(0, peer.roomJson(2069).size)

                // Set under the server's lock, as the other reads of coins are.
                synchronized(server.lock()) { max.coins = 300 }
                input.setText("Hello everyone")
                find(root) { it.id == R.id.sendButton }!!.performClick()
                val broadcast = waitFor("Mia to get the broadcast") { peer.roomJson(2069).firstOrNull() }
                assertEquals("Hello everyone", broadcast["content"].asString)
                // 300 less the broadcast price of 100 leaves 200; the refused try took nothing.
                synchronized(server.lock()) { assertEquals(200, max.coins) }
            }
        }
    }
}
