package com.evleto.live

import app.config.EventBus2
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.model.CashResult
import com.evleto.live.model.FarmInfo
import com.evleto.live.model.FarmResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The farm game's messages as the app reads them, for a viewer in a room: her tree (in 2521) grows, another viewer
 * picks it (the tree shows one pick left), she picks the regrown fruit herself (in 2522) and sells it (in 2523), the
 * coins join her balance. The game's own screens are not in the app; it hands these results to its event bus.
 */
@RunWith(RobolectricTestRunner::class)
class FarmJobTest {

    @Test
    fun farmResults() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000591", "Anchor Gia")
            val room = server.rooms().open(gia)
            val vera = server.accounts().create("13800000592", "secret592").apply { nickname = "Vera"; coins = 100 }
            val max = server.accounts().create("13800000593", "secret593").apply { nickname = "Max" }
            val trees = CopyOnWriteArrayList<FarmInfo>()
            val results = CopyOnWriteArrayList<FarmResult>()
            val cash = CopyOnWriteArrayList<CashResult>()
            EventBus2.eventsOfType(FarmInfo::class.java).subscribe { trees += it }
            EventBus2.eventsOfType(FarmResult::class.java).subscribe { results += it }
            EventBus2.eventsOfType(CashResult::class.java).subscribe { cash += it }
            ChatPeer(server, max, "secret593").use { other ->
                other.joinRoom(room.roomId)
                enter(server, "13800000592", "secret592", "Anchor Gia")

                server.farm().plant(vera, 100, 2, 3)
                server.farm().grow(vera, 40)
                var tree = waitFor("the grown tree") { trees.lastOrNull()?.takeIf { it.curVal == 40 } }
                assertEquals("Vera", tree.nickname)
                assertTrue(tree.isOpenFarm)
                assertEquals(100, tree.maxVal)
                assertEquals(2, tree.remainTakeCount)

                // Max picks Vera's fruit: her tree is bare, one pick left.
                server.farm().pick(max, vera)
                other.waitFrame("Max's pick", 2522)
                tree = waitFor("the picked tree") { trees.lastOrNull()?.takeIf { it.curVal == 0 } }
                assertEquals(1, tree.remainTakeCount)

                // It grows again; Vera picks it herself and sells the fruit.
                server.farm().grow(vera, 30)
                server.farm().pick(vera, vera)
                val picked = waitFor("Vera's pick") { results.lastOrNull() }
                assertEquals(vera.idx, picked.userId)
                assertEquals(1, picked.ret)
                assertEquals(30, picked.value)
                server.farm().sell(vera)
                val sold = waitFor("the sale") { cash.lastOrNull() }
                assertEquals(1, sold.ret)
                assertEquals(90, sold.cash)
                synchronized(server.lock()) { assertEquals(190, vera.coins) }
            }
        }
    }
}
