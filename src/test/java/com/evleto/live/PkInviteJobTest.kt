/*
 * Drives the real app against a local server: Ada goes live on screen, Bo is put on air as a
 * socket client, and a third account stays off air. The test types into the PK page's search field
 * and taps the single matching row. It then checks the frame Bo's client receives, and answers it
 * with an acceptance frame the test builds itself. Most steps wait on the screen or on a frame, so
 * they must run in this order.
 */
package com.evleto.live

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.live.ui.PkMatchFragment
import app.live.ui2.PkFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.PkScreens.dialog
import com.evleto.live.PkScreens.fragment
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The anchor searches another anchor on air by name on the PK page and invites them: the invited anchor gets
 * the invitation, accepts, and the battle starts with the two of them.
 */
@RunWith(RobolectricTestRunner::class)
class PkInviteJobTest {

    @Test
    fun inviteSearchedAnchor() {
        AppRun.startServer().use { server ->
            val ada = HostScreens.host(server, "13800000681", "Ada")
            val bo = HostScreens.host(server, "13800000682", "Bo Chen")
            // A third account that never goes live, so it is not among the anchors on air.
            server.accounts().create("13800000683", "x").apply { nickname = "Cleo" }
            val (screen, _) = HostScreens.goLive(server, ada, "Ada's room")
            PkScreens.peerOnAir(server, bo).use { peer ->
                val page = PkScreens.openPkPage(screen)
                val input = page.findViewById<EditText>(R.id.searchInput)!!
                input.setText("bo")
                // Only a key-up Enter is dispatched, so the search has to start from that event
                // alone.
                input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                val list = page.findViewById<RecyclerView>(R.id.listView)!!
                // The row is the parent of the name's text view, and the block gives null until
                // the results arrive.
                val row = waitFor("Bo Chen found") { find(list, text("Bo Chen"))?.parent as? View }
                assertEquals(1, list.adapter!!.itemCount)
                HostScreens.tap(row.findViewById<View>(R.id.launchPk)!!)

                // The matching dialog names the invited anchor; the invitation reaches them (in 2300).
                val match = dialog(screen, PkMatchFragment::class.java)
                waitFor("the invited anchor in the dialog") { find(match, text("Bo Chen")) }
                val invitation = peer.waitFrame("the invitation", 2300)
                // Each read of long moves the buffer on eight bytes, so the inviter must be read
                // first and the invitee second.
                assertEquals(ada.idx, invitation.long)
                assertEquals(bo.idx, invitation.long)

                // Bo accepts (out 2301 as PkLaunchView sends it): the battle starts.
                peer.sendRoom(2301, ByteBuffer.allocate(560).order(ByteOrder.LITTLE_ENDIAN).putLong(ada.idx).putLong(bo.idx).position(560) as ByteBuffer)
                val battle = waitFor("the battle panel") { fragment(screen, PkFragment::class.java)?.view?.takeIf { it.isShown } }
                waitFor("the opponent's name") { find(battle, text("Bo Chen")) }
                waitFor("the match dialog gone") { (fragment(screen, PkMatchFragment::class.java) == null).takeIf { it } }
                assertEquals("PK accepted", ShadowToast.getTextOfLatestToast())
            }
        }
    }
}
