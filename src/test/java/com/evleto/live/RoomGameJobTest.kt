package com.evleto.live

import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.loaded
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.AppWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The room's game hall lists the room games; a game's package is fetched and opened over the room, and the
 * page's bridge calls reach the app: its configuration carries a game code for the player, a recharge opens the
 * pay page. (The page's part, calling the bridge, is done by the test: the host runs no JavaScript.)
 */
@RunWith(RobolectricTestRunner::class)
class RoomGameJobTest {

    @Test
    fun playRoomGame() {
        AppRun.startServer().use { server ->
            server.games().addRoomGame(7, "Lucky Dice")
            val owner = anchor(server, "13800000191", "Anchor Jon")
            server.rooms().open(owner)
            val max = server.accounts().create("13800000192", "secret192").apply { nickname = "Viewer Max" }
            val screen = enter(server, "13800000192", "secret192", "Anchor Jon")

            find(screen.window.decorView) { it.id == R.id.btnGame }!!.performClick()
            val hall = waitFor("the game hall") {
                dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is RecyclerView && v.childCount == 1 } } as RecyclerView?
            }
            hall.getChildAt(0).performClick()
            val page = waitFor("the game over the room") { dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is AppWebView } } as AppWebView? }
            // The package is fetched into the app's cache, and the page opened from it knows its game.
            val pack = java.io.File(screen.externalCacheDir, "bsgame/7/web-mobile.zip")
            waitFor("the game's package") { pack.takeIf { it.length() > 0 } }
            waitFor("the game's page") { page.loaded()?.takeIf { it == "javascript:walletUpdate({\"userId\":${max.idx}})" } }

            val bridge = shadowOf(page).getJavascriptInterface("NativeBridge")
            bridge.javaClass.getMethod("getConfig", String::class.java).invoke(bridge, """{"jsCallback":"onConfig"}""")
            val answer = waitFor("the configuration") { page.loaded()?.takeIf { it.startsWith("javascript:onConfig(") } }
            val (code, player) = server.games().codes().entries.single()
            assertEquals(max.idx, player[0])
            assertEquals(7L, player[1])
            assertTrue(answer, answer.contains("\"code\":\"$code\""))

            bridge.javaClass.getMethod("gameRecharge", String::class.java).invoke(bridge, "{}")
            val pay = follow(WebActivity::class.java)
            assertTrue(pay.intent.getStringExtra("web_url")!!.contains("/payindex"))
        }
    }
}
