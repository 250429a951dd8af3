package com.evleto.live

import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.view.MountsLayout
import com.evleto.live.component.view.VipEnterView2
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.Backpack

/**
 * A VIP riding a mount enters the room: everyone watching sees the VIP entrance banner and the mount's animation
 * with its card (in 2125 mount, in 2130 entry), then the entry line in the chat.
 */
@RunWith(RobolectricTestRunner::class)
class EntryEffectJobTest {

    @Test
    fun vipArrivesOnMount() {
        // Animation frames run as the clock moves, as on a device, so the entrance is seen while it plays.
        ShadowChoreographer.setPaused(true)
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000521", "Anchor Gia")
            val room = server.rooms().open(gia)
            val mountUrl = "https://media.example/pic/MountsImg/7_svga.svga"
            server.gifts().putFile("/pic/MountsImg/7_svga.svga", ByteArray(64) { 3 })
            server.accounts().create("13800000522", "secret522")
            val vic = server.accounts().create("13800000523", "secret523").apply { nickname = "Vic"; level = 35 }
            server.backpack().give(vic, Backpack.MOUNTS, 7, "Sports car", 1).apply { configId = 7; inUse = true }
            val screen = enter(server, "13800000522", "secret522", "Anchor Gia")
            val root = screen.window.decorView

            ChatPeer(server, vic, "secret523").use { other ->
                other.joinRoom(room.roomId)
                other.watch(gia.idx)
                waitFor("the VIP entrance") { find(root) { it is VipEnterView2 && find(it, text("Vic")) != null } }
                waitFor("the mount playing") { find(root) { it is SVGAImageView && it.contentDescription == mountUrl } }
                waitFor("the mount's card") { find(root) { it is MountsLayout && find(it, text("Vic")) != null } }
                find(root, text("Sports car arrived"))!!
                waitFor("the entry line in the chat", 10_000) {
                    find(root) { it is android.widget.TextView && it.text.toString().contains("Vic") &&
                        it.text.toString().contains("entered the room") && find(it.rootView) { v -> v is VipEnterView2 } == null }
                }
            }
        }
    }
}
