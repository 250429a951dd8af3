/*
 * Checks the anchor's contribution ranking. A gift is put on the server, and one viewer, through a
 * ChatPeer with 1000 coins, sends three of it to the anchor. A second viewer enters through the
 * app and taps the anchor's name, and must find the giver and her total in a dialog.
 */
package com.evleto.live

import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor's contribution ranking in the room lists who gave the anchor the most, from the gifts sent. */
@RunWith(RobolectricTestRunner::class)
class RoomRankJobTest {

    @Test
    fun contributionRanking() {
        AppRun.startServer().use { server ->
            server.gifts().putGift(501, "Rose", 100, 1)
            val owner = anchor(server, "13800000151", "Anchor Fay")
            val room = server.rooms().open(owner)
            server.accounts().create("13800000152", "secret152").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000153", "secret153").apply { nickname = "Viewer Mia"; coins = 1000 }
            ChatPeer(server, mia, "secret153").use { peer ->
                peer.joinRoom(room.roomId)
                // Three of gift 501, put on the server with 100, give the 300 that is looked for
                // below.
                peer.sendGift(owner.idx, 501, 3, 0, owner.idx)
                // The app viewer enters only after the server has a sent gift on record, so the
                // ranking is loaded with it already there.
                waitFor("the gift recorded") { synchronized(server.lock()) { server.gifts().sent().takeIf { it.isNotEmpty() } } }
                val screen = enter(server, "13800000152", "secret152", "Anchor Fay")

                RoomScreens.clickable(find(screen.window.decorView, text("Anchor Fay"))!!).performClick()
                waitFor("Mia first in the ranking") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Viewer Mia")) } }
                waitFor("her 300 coins") { dialogs(screen).firstNotNullOfOrNull { find(it, text("300")) } }
            }
        }
    }
}
