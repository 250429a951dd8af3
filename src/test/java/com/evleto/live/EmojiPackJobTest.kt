package com.evleto.live

import android.view.View
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.clickable
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.RoomScreens.picture
import com.evleto.live.Screens.text
import com.evleto.live.component.view.PictureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * In the room's chat input, the emoji panel shows the packs; a locked emoji too dear is refused, a cheaper one is
 * bought (unlocked) and sent: the anchor gets it (in 2198) and the room's chat shows it.
 */
@RunWith(RobolectricTestRunner::class)
class EmojiPackJobTest {

    @Test
    fun unlockAndSendEmoji() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000561", "Anchor Gia")
            val room = server.rooms().open(gia)
            val pic = picture(server, "emoji.png")
            synchronized(server.lock()) {
                server.gifts().putEmojiType(1, "Classic")
                server.gifts().putEmoji(1, 1, "Wave", 0).apply { photo = pic; emoji = pic }
                server.gifts().putEmoji(1, 2, "Dance", 30).apply { photo = pic; emoji = pic }
                server.gifts().putEmoji(1, 3, "Crown", 500).apply { photo = pic; emoji = pic }
            }
            val viewer = server.accounts().create("13800000562", "secret562").apply { nickname = "Vera"; coins = 100 }
            ChatPeer(server, gia, "anchor").use { anchorSide ->
                anchorSide.joinRoom(room.roomId)
                val screen = enter(server, "13800000562", "secret562", "Anchor Gia")
                val root = screen.window.decorView

                find(root, text("Say something…"))!!.performClick()
                waitFor("the chat input") { find(root) { it.id == R.id.panelToggle } }!!.performClick()
                waitFor("the emoji panel") { find(root, text("Dance")) }

                // Crown costs more than the balance: the server refuses, it stays locked.
                clickable(find(root, text("Crown"))!!).performClick()
                buy(screen, "500 coins")
                waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Not enough coins") } }
                synchronized(server.lock()) { assertEquals(100, viewer.coins) }

                // Dance is bought, then sent to the room.
                dialogs(screen).firstNotNullOf { find(it, text("Cancel")) }.performClick()
                clickable(find(root, text("Dance"))!!).performClick()
                buy(screen, "30 coins")
                waitFor("the purchase") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Purchased" } }
                synchronized(server.lock()) { assertEquals(70, viewer.coins) }
                clickable(find(root, text("Dance"))!!).performClick()

                val seen = waitFor("the anchor to get the emoji") { anchorSide.roomJson(2198).firstOrNull() }
                assertEquals("Dance", seen["content"].asString)
                assertEquals("Vera", seen["fname"].asString)
                // The chat row names the sender and the emoji, with the emoji's picture beside it.
                val row = waitFor("the emoji in the room chat") {
                    find(root) { it is TextView && it.text.toString() == "Vera: Dance" }
                }
                assertTrue(find(row.parent as View) { it is PictureView && it.isShown } != null)
            }
        }
    }

    /** The confirm dialog showing [price]: Buy. */
    private fun buy(screen: com.evleto.live.component.activity.RoomActivity, price: String) {
        val dialog = waitFor("the confirm dialog") { dialogs(screen).firstOrNull { find(it, text(price)) != null } }
        find(dialog, text("Buy"))!!.performClick()
    }
}
