package com.evleto.live

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.loaded
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.MgActivity
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.component.view.AppWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hot feed's mini-games card opens the hall of the games the server offers; a game opens its page for the
 * player, and the page gets a game code for the player from the game service through the app.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGamesJobTest {

    @Test
    fun gameOpensForThePlayer(): Unit = AppRun.startServer().use { server ->
        server.games().addGame(3, "Lucky Wheel", "http://img.example/wheel.png")
        val player = server.accounts().create("13800000071", "secret71").apply { nickname = "Player Pat" }
        val main = LoginForms.loginWithPassword(player.idx.toString(), "secret71")

        // The card of the hot feed (its label fills it).
        (shown(main.window.decorView, "Mini games").parent as View).performClick()
        val hall = follow(MgActivity::class.java)
        val games = hall.view<RecyclerView>(R.id.recyclerView)
        waitFor("the game in the hall") { games.getChildAt(0)?.takeIf { games.adapter!!.itemCount == 1 } }.performClick()

        // The game's page opens for the signed-in player.
        val game = follow(WebActivity::class.java)
        val page = waitFor("the web page") { Screens.find(game.window.decorView) { it is AppWebView } as AppWebView? }
        val url = Uri.parse(waitFor("the game's page") { page.loaded() })
        assertEquals("http://game.example/games/3", url.buildUpon().clearQuery().build().toString())
        assertEquals(player.idx.toString(), url.getQueryParameter("useridx"))
        assertNotNull(server.accounts().bySession(player.idx, url.getQueryParameter("token")))

        // The page asks the app for its configuration; the app fetches the player's code and hands it back.
        val bridge = shadowOf(page).getJavascriptInterface("NativeBridge")
        bridge.javaClass.getMethod("getConfig", String::class.java).invoke(bridge, """{"jsCallback":"onConfig"}""")
        val answer = waitFor("the configuration") { page.loaded()?.takeIf { it.startsWith("javascript:onConfig(") } }
        val (code, owner) = server.games().codes().entries.single()
        assertEquals(player.idx, owner[0])
        assertTrue(answer, answer.contains("\"code\":\"$code\"") && answer.contains("\"userId\":\"${player.idx}\""))
    }
}
