package com.evleto.live

import android.view.View
import app.live.ui.PkMatchFragment
import app.live.ui2.PkFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.PkScreens.fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An anchor on air asks for a random PK from the PK page while another anchor waits for one: the server pairs
 * them, the matching dialog gives way to the battle with the other anchor.
 */
@RunWith(RobolectricTestRunner::class)
class PkMatchJobTest {

    @Test
    fun randomMatch() {
        AppRun.startServer().use { server ->
            val ada = HostScreens.host(server, "13800000671", "Ada")
            val bo = HostScreens.host(server, "13800000672", "Bo")
            val (screen, _) = HostScreens.goLive(server, ada, "Ada's room")
            PkScreens.peerOnAir(server, bo).use { peer ->
                PkScreens.askPk(peer, 0)

                val page = PkScreens.openPkPage(screen)
                HostScreens.tap(page.findViewById<View>(R.id.randomPk)!!)

                // The matching dialog asks the server (out 2300); both anchors hear of the match (2301, Bo first as
                // the one who waited) and the battle starts in both rooms.
                val match = peer.waitFrame("the match", 2301)
                assertEquals(bo.idx, match.long)
                assertEquals(ada.idx, match.long)
                peer.waitFrame("the battle start", 2305)
                val battle = waitFor("the battle panel") { fragment(screen, PkFragment::class.java)?.view?.takeIf { it.isShown } }
                waitFor("the opponent's name") { Screens.find(battle, Screens.text("Bo")) }
                waitFor("the match dialog gone") { (fragment(screen, PkMatchFragment::class.java) == null).takeIf { it } }
                synchronized(server.lock()) {
                    val b = server.pk().battleOf(ada.idx)
                    assertNotNull(b)
                    assertEquals(setOf(ada.idx, bo.idx), setOf(b!!.from.idx, b.to.idx))
                }
            }
        }
    }
}
