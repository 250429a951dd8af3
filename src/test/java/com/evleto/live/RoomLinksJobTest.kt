package com.evleto.live

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.loaded
import com.evleto.live.Screens.nextStarted
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.AppWebView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer
import java.net.URL

/**
 * The room's H5 link opens its page over the room for the signed-in user; a viewer who guards no one gets the
 * coin-guard page. The server serves both pages (fetched here as the page's web view would). The room's banners
 * open their pages, with the user's token only on the app's own domain.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLinksJobTest {

    @Test
    fun roomLinkAndCoinGuard() {
        AppRun.startServer().use { server ->
            server.content().putConfig(57, "room_link", RoomScreens.picture(server, "event.png") + ";https://live-h5.example/vip?isFull=2")
            server.content().addAdvert(4, "http://img.example/offer.png", "https://partner.example/offer")
            server.content().addAdvert(4, "http://img.example/event.png", "https://live-h5.streamhost.example/event/room")
            val owner = anchor(server, "13800000211", "Anchor Lou")
            server.rooms().open(owner)
            val max = server.accounts().create("13800000212", "secret212").apply { nickname = "Viewer Max" }
            val screen = enter(server, "13800000212", "secret212", "Anchor Lou")

            // The coin-guard page for the signed-in viewer.
            AccountScreens.tap(find(screen.window.decorView) { it.id == R.id.gift_frame }!!)
            val guard = Uri.parse(page(screen, "/H5/Father/CoinGuard"))
            assertNotNull(server.accounts().bySessionToken(guard.getQueryParameter("token")))
            assertTrue(fetch(server, guard).contains("You guard no anchor yet"))
            RoomScreens.closeDialogs(screen)

            // The room's H5 link, shown with its picture, opens embedded (isFull=2) with the viewer's token.
            AccountScreens.tap(waitFor("the room's link") { find(screen.window.decorView) { it.id == R.id.btnH5Link } })
            val link = Uri.parse(page(screen, "/vip"))
            assertEquals("2", link.getQueryParameter("isFull"))
            assertNotNull(server.accounts().bySessionToken(link.getQueryParameter("token")))
            assertTrue(fetch(server, link).contains("VIP"))
            RoomScreens.closeDialogs(screen)

            // The room's banners: the partner's page opens as given, the app's own page with the viewer's token.
            val banner = waitFor("the room's banner") { find(screen.window.decorView) { it is Banner<*, *> && it.isShown } as Banner<*, *>? }
            banner.isAutoLoop(false)
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            val opened = listOf(1, 2).map { item ->
                banner.setCurrentItem(item, false)
                waitFor("banner $item") {
                    (0 until pages.childCount).map { pages.getChildAt(it) }
                        .firstOrNull { pages.getChildAdapterPosition(it) == item && it.hasOnClickListeners() }
                }.performClick()
                nextStarted().getStringExtra("web_url")!!
            }
            assertEquals("https://partner.example/offer", opened[0])
            assertNotNull(server.accounts().bySessionToken(Uri.parse(opened[1]).getQueryParameter("token")))
        }
    }

    /** The URL a page over the room loaded, once it is at [path]. */
    private fun page(screen: RoomActivity, path: String): String = waitFor("the page $path") {
        dialogs(screen)
            .firstNotNullOfOrNull { find(it) { v -> v is AppWebView } as AppWebView? }
            ?.loaded()?.takeIf { Uri.parse(it).path == path }
    }

    private fun fetch(server: LocalServer, url: Uri): String =
        URL(server.baseUrl() + url.path!!.removePrefix("/") + "?" + url.encodedQuery).readText()
}
