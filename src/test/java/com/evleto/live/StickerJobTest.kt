/*
 * Runs a host going live and a raw chat peer entering that room, then drives the host's screen
 * through the More menu and the sticker list to place and label a sticker. The peer's frame stream
 * and the server's hosting store are then both checked for the same sticker and text. The peer is
 * closed by use when the block ends.
 */
package com.evleto.live

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.string
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.view.StickerLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor puts a sticker with its text on the live view; a viewer in the room gets it. */
@RunWith(RobolectricTestRunner::class)
class StickerJobTest {

    @Test
    fun sticker() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000521", "Host Mei")
            val (screen, room) = HostScreens.goLive(server, anchor)
            val viewer = server.accounts().create("13800000522", "secret522")
            ChatPeer(server, viewer, "secret522").use { peer ->
                peer.enterRoom(room.roomId)
                // Waiting for the entered answer first puts the peer in the room before the
                // sticker is placed, so the later frame wait starts with the peer already present.
                peer.waitFrame("the entered answer", 2001) { it.int == 1 }

                tap(find(screen.window.decorView, text("More"))!!)
                tap(waitFor("the sticker tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Stickers")) } })
                val list = waitFor("the stickers offered") {
                    // The list counts as loaded only when a shown RecyclerView holds exactly 8
                    // child views.
                    dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is RecyclerView && v.childCount == 8 } }
                } as RecyclerView
                // The second laid-out row is picked; the frame check below expects the sticker's
                // image path to end in "/2.png".
                tap(list.getChildAt(1))

                // The sticker is on the live view; the anchor writes on it.
                val sticker = waitFor("the sticker on the view") { find(screen.window.decorView) { it is StickerLayout } }
                tap(sticker)
                val edit = waitFor("the sticker's text field") { find(sticker) { it is EditText } } as EditText
                edit.setText("Hello fans")
                edit.clearFocus()

                // The wait passes on a 2185 frame whose 256-byte string field ends in "/2.png".
                val shown = peer.waitFrame("the sticker", 2185) { string(it, 256).endsWith("/2.png") }
                // The text field is read after moving the buffer position 272 bytes (256 + 16)
                // past where it stands after the image check.
                shown.position(shown.position() + 256 + 16)
                check(string(shown, 64) == "Hello fans")
                // The server side is polled too, until the sticker it keeps for the room carries
                // the typed text.
                waitFor("the sticker kept for the room") { server.hosting().sticker(room.roomId)?.takeIf { it.text == "Hello fans" } }
            }
        }
    }
}
