package com.evleto.live

import android.view.View
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.RoomScreens.find
import com.evleto.live.RoomScreens.text
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.AuthScrollLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J63: the anchor's gift counters move while a viewer watches them: another viewer sends gifts of the showroom; each
 * gift (in 2216) makes the open showroom count again, and the room's progress moves (in 2215).
 */
@RunWith(RobolectricTestRunner::class)
class GiftCounterJobTest {

    @Test
    fun countersFollowOthersGifts() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000571", "Anchor Gia")
            val room = server.rooms().open(gia)
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
                server.gifts().putGift(12, "Star", 20, 1)
                server.gifts().putShowroomGift(11, 10, 3)
                server.gifts().putShowroomGift(12, 10, 2)
            }
            server.accounts().create("13800000572", "secret572").apply { nickname = "Vera" }
            val max = server.accounts().create("13800000573", "secret573").apply { nickname = "Max"; coins = 100 }
            ChatPeer(server, max, "secret573").use { other ->
                other.joinRoom(room.roomId)
                val screen = enter(server, "13800000572", "secret572", "Anchor Gia")
                val root = screen.window.decorView

                val progress = waitFor("the showroom progress in the room") {
                    find(root) { it is AuthScrollLayout && find(it, text("0/3")) != null }
                }
                progress.performClick()
                waitFor("the showroom") { gift(screen, "Star", "0") }

                // Max sends two Stars to the anchor: the open showroom counts them.
                other.sendGift(gia.idx, 12, 2, 1, gia.idx)
                waitFor("the showroom counting Max's Stars") { gift(screen, "Star", "2") }
                gift(screen, "Rose", "0")!!
                synchronized(server.lock()) { assertEquals(60, max.coins) }

                // Then a Rose: its counter and the room's progress move.
                other.sendGift(gia.idx, 11, 1, 1, gia.idx)
                waitFor("the showroom counting Max's Rose") { gift(screen, "Rose", "1") }
                waitFor("the progress moving") { find(root) { it is AuthScrollLayout && find(it, text("1/3")) != null } }
            }
        }
    }

    /** The showroom's cell of [name] when it shows [received] received. */
    private fun gift(screen: RoomActivity, name: String, received: String): View? =
        dialogs(screen).firstNotNullOfOrNull { w ->
            find(w) { v -> find(v, text(name)) != null && find(v, text(received)) != null && find(v, text(name))!!.parent == v }
        }
}
