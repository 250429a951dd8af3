package com.evleto.live

import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import app.live.ui2.GiftAnimFragment
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Big gifts another viewer sends play their animations over the room one after another: an SVGA cartoon, then an
 * MP4 (VAP) one that arrived while the first played, each with who sent what; then the animation layer goes.
 */
@RunWith(RobolectricTestRunner::class)
class GiftAnimationJobTest {

    @Test
    fun bigGiftsPlayInTurn() {
        // Animation frames run as the clock moves, as on a device, so each gift is seen while it plays.
        ShadowChoreographer.setPaused(true)
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000511", "Anchor Gia")
            val room = server.rooms().open(gia)
            val rocket = server.baseUrl() + server.gifts().putFile("/gifts/rocket.svga", ByteArray(64) { 1 })
            val castle = server.baseUrl() + server.gifts().putFile("/gifts/castle.mp4", ByteArray(64) { 2 })
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Big")
                server.gifts().putGift(21, "Rocket", 100, 1).apply { type = 2; cartoon = rocket }
                server.gifts().putGift(22, "Castle", 200, 1).apply { type = 2; cartoon = castle }
            }
            server.accounts().create("13800000512", "secret512")
            val sam = server.accounts().create("13800000513", "secret513").apply { nickname = "Sam"; coins = 1000 }
            val screen = enter(server, "13800000512", "secret512", "Anchor Gia")
            val root = screen.window.decorView
            ChatPeer(server, sam, "secret513").use { other ->
                other.joinRoom(room.roomId)
                other.watch(gia.idx)
                waitFor("Sam in the room") { find(root, text("2")) }

                other.sendGift(gia.idx, 21, 1, 2, gia.idx)
                waitFor("the rocket playing") { find(root) { it is SVGAImageView && it.contentDescription == rocket } }
                find(root, text("Sam sent Anchor Gia a Rocket"))!!
                other.sendGift(gia.idx, 22, 1, 2, gia.idx)

                waitFor("the castle playing next") { find(root) { it is AnimView && it.contentDescription != null } }
                waitFor("its line") { find(root, text("Sam sent Anchor Gia a Castle")) }
                assertNull(find(root) { it is SVGAImageView && it.contentDescription != null })
                waitFor("the animations over") {
                    screen.supportFragmentManager.findFragmentByTag(GiftAnimFragment::class.java.name)?.let { null } ?: true
                }
            }
        }
    }
}
