package com.evleto.live

import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Another viewer breaks a golden egg and wins a gift of the catalogue; the room's chat (for a viewer of the grade
 * the app's configuration asks) shows who broke which egg and the prize with its price (in 2535).
 */
@RunWith(RobolectricTestRunner::class)
class GoldenEggJobTest {

    @Test
    fun eggResultInChat() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000581", "Anchor Gia")
            val room = server.rooms().open(gia)
            synchronized(server.lock()) {
                server.content().putConfig(52, "break_egg_notice_grade", "3")
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(31, "Castle", 520, 1)
            }
            server.accounts().create("13800000582", "secret582").apply { nickname = "Vera"; grade = 5 }
            val max = server.accounts().create("13800000583", "secret583").apply { nickname = "Max" }
            ChatPeer(server, max, "secret583").use { player ->
                player.joinRoom(room.roomId)
                val screen = enter(server, "13800000582", "secret582", "Anchor Gia")
                val root = screen.window.decorView

                server.goldenEgg().broke(max, 1, 31, 1)
                player.waitFrame("Max's own result", 2532)
                val line = waitFor("the egg in the room chat") {
                    find(root) { it is TextView && it.text.contains("Max smashed a golden egg") } as TextView?
                }
                check(line.text.toString().endsWith("520 coins Castle")) { line.text }
            }
        }
    }
}
