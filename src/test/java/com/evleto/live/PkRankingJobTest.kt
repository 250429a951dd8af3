/*
 * Sets up a PK home tab on the server and puts two anchors on air as socket clients. Both anchors
 * ask for a random PK so the server pairs them, and then a plain user logs in on screen. Once the
 * battle shows on the current pager page, the test follows the ranking entry into a web activity.
 * It checks the URL that activity loaded and the page the local server serves at that path.
 */
package com.evleto.live

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * A user opens the home feed's PK tab: the battles on air show, two anchors a row, and the PK ranking entry
 * opens the ranking page.
 */
@RunWith(RobolectricTestRunner::class)
class PkRankingJobTest {

    @Test
    fun rankingPageOpens() {
        AppRun.startServer().use { server ->
            server.rooms().putTab(206, "PK")
            val bo = HostScreens.host(server, "13800000731", "Bo")
            val dan = HostScreens.host(server, "13800000732", "Dan")
            val user = server.accounts().create("13800000733", "secret733")
            PkScreens.peerOnAir(server, bo).use { first ->
                PkScreens.peerOnAir(server, dan).use { second ->
                    PkScreens.askPk(first, 0)
                    // The second random ask pairs with the first, which is already waiting.
                    PkScreens.askPk(second, 0)
                    first.waitFrame("the battle", 2305)

                    val main = LoginForms.loginWithPassword(user.phone, "secret733")
                    RoomScreens.clickable(waitFor("the PK tab") { find(main.window.decorView, text("PK")) }).performClick()
                    val page = waitFor("the battle on the PK tab") {
                        // A ViewPager keeps neighbouring pages laid out beside the current one, so
                        // the current page is the child whose left edge equals currentItem ×
                        // width; with item 1 and width 480 that is the child at 480.
                        val pager = find(main.window.decorView) { it is ViewPager } as ViewPager?
                        pager?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.firstOrNull { it.left == p.currentItem * p.width } }
                            ?.takeIf { find(it, text("Bo")) != null && find(it, text("Dan")) != null }
                    }

                    find(page, text("PK ranking ›"))!!.performClick()
                    val web = follow(WebActivity::class.java)
                    val view = waitFor("the web page") { find(web.window.decorView) { it is WebView } as WebView? }
                    val url = Uri.parse(waitFor("the ranking page") { shadowOf(view).lastLoadedUrl })
                    assertEquals("/H5/Ranking/PkRank", url.path)
                    assertEquals("active.live-ranking.example", url.host)
                    // url.path begins with a slash, so trimming the base URL's trailing one avoids
                    // a double slash.
                    val html = URL(server.baseUrl().trimEnd('/') + url.path).readText()
                    assertTrue(html.contains("PK ranking"))
                }
            }
        }
    }
}
