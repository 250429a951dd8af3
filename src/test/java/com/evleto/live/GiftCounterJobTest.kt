package com.evleto.live

import android.view.View
import app.config.EventBus2
import app.res.ResourceIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.AuthScrollLayout
import com.evleto.live.model.FreeGiftCounts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Free gifts and the gift counters. A viewer with a free gift is told so on entry (in 2543) and sends it from the
 * gift panel without coins (the count falls to 0); while she watches the anchor's showroom, another viewer sends gifts of
 * it: each (in 2216) makes the open showroom count again, and the room's progress moves (in 2215).
 */
@RunWith(RobolectricTestRunner::class)
class GiftCounterJobTest {

    @Test
    fun freeGiftsAndCounters() {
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
            val vera = server.accounts().create("13800000572", "secret572").apply { nickname = "Vera" }
            server.gifts().putFreeGifts(vera, 0, 1)
            val free = CopyOnWriteArrayList<FreeGiftCounts>()
            EventBus2.eventsOfType(FreeGiftCounts::class.java).subscribe { free += it }
            val max = server.accounts().create("13800000573", "secret573").apply { nickname = "Max"; coins = 100 }
            ChatPeer(server, max, "secret573").use { other ->
                other.joinRoom(room.roomId)
                val screen = enter(server, "13800000572", "secret572", "Anchor Gia")
                val root = screen.window.decorView

                waitFor("the free gift count") { free.lastOrNull()?.takeIf { it.type0 == 1 } }

                // The panel's first gift, Rose, goes out free: no coins, the count falls, the progress moves.
                root.findViewById<View>(ResourceIds.btnGift)!!.performClick()
                waitFor("the gift panel") { find(root, text("Rose")) }
                find(root, text("Send"))!!.performClick()
                waitFor("the free gift used") { free.lastOrNull()?.takeIf { it.type0 == 0 } }
                synchronized(server.lock()) { assertEquals(0, vera.coins) }
                val progress = waitFor("the showroom progress moving") {
                    find(root) { it is AuthScrollLayout && find(it, text("1/3")) != null }
                }
                root.findViewById<View>(ResourceIds.gift_close)!!.performClick()
                progress.performClick()
                waitFor("the showroom") { gift(screen, "Star", "0") }
                gift(screen, "Rose", "1")!!

                // Max sends two Stars to the anchor: the open showroom counts them.
                other.sendGift(gia.idx, 12, 2, 1, gia.idx)
                waitFor("the showroom counting Max's Stars") { gift(screen, "Star", "2") }
                synchronized(server.lock()) { assertEquals(60, max.coins) }

                // Then a Rose: its counter and the room's progress move.
                other.sendGift(gia.idx, 11, 1, 1, gia.idx)
                waitFor("the showroom counting Max's Rose") { gift(screen, "Rose", "2") }
                waitFor("the progress moving") { find(root) { it is AuthScrollLayout && find(it, text("2/3")) != null } }
            }
        }
    }

    /** The showroom's cell of [name] when it shows [received] received. */
    private fun gift(screen: RoomActivity, name: String, received: String): View? =
        dialogs(screen).firstNotNullOfOrNull { w ->
            find(w) { v -> find(v, text(name)) != null && find(v, text(received)) != null && find(v, text(name))!!.parent == v }
        }
}
