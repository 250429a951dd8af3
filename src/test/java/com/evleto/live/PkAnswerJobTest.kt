/*
 * Two hosts are created. Ada goes live, and Bo joins as a PK peer on air through a closable
 * connection. The peer sends two invitations to Ada. Ada's card rejects the first and accepts the
 * second. The peer's received frames are awaited by the numbers this test passes to waitFrame, and
 * the room's views are checked for the card leaving and the battle panel showing.
 */
package com.evleto.live

import android.view.View
import app.live.ui2.PkFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.PkScreens.fragment
import com.evleto.live.component.view.PkLaunchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.charset.StandardCharsets

/**
 * Another anchor invites the anchor on air to a PK: the invitation card shows in the room; rejected, the
 * inviter is told and no battle starts; the next invitation is accepted and the battle starts in both rooms.
 */
@RunWith(RobolectricTestRunner::class)
class PkAnswerJobTest {

    @Test
    fun rejectThenAccept() {
        AppRun.startServer().use { server ->
            val ada = HostScreens.host(server, "13800000691", "Ada")
            val bo = HostScreens.host(server, "13800000692", "Bo")
            val (screen, _) = HostScreens.goLive(server, ada, "Ada's room")
            PkScreens.peerOnAir(server, bo).use { peer ->
                fun card(): PkLaunchView = waitFor("the invitation card") {
                    screen.window.decorView.findViewById<PkLaunchView>(R.id.pk_launch_view)?.takeIf { it.isShown }
                }

                PkScreens.askPk(peer, ada.idx)
                var invitation = card()
                waitFor("the inviter named") { Screens.find(invitation, Screens.text("Bo invites you to a PK")) }
                HostScreens.tap(invitation.findViewById<View>(R.id.rejectButton))
                val notice = peer.waitFrame("the refusal", 2058)
                // Reads and drops the frame's leading int, so that only the message bytes remain
                // in the buffer.
                notice.int
                assertEquals("Ada declined your PK invitation",
                    String(ByteArray(notice.remaining()).also { notice.get(it) }, StandardCharsets.UTF_8))
                // Gone means removed from the view tree (findViewById returns null), not only
                // hidden.
                waitFor("the card gone") { (screen.window.decorView.findViewById<View>(R.id.pk_launch_view) == null).takeIf { it } }
                // After a refusal the server must hold no battle for Ada.
                synchronized(server.lock()) { assertNull(server.pk().battleOf(ada.idx)) }

                PkScreens.askPk(peer, ada.idx)
                invitation = card()
                HostScreens.tap(invitation.findViewById<View>(R.id.acceptButton))
                peer.waitFrame("the acceptance", 2302)
                peer.waitFrame("the battle start", 2305)
                // The panel counts only once PkFragment's view is shown, not merely created.
                val battle = waitFor("the battle panel") { fragment(screen, PkFragment::class.java)?.view?.takeIf { it.isShown } }
                waitFor("the opponent's name") { Screens.find(battle, Screens.text("Bo")) }
                waitFor("the card gone") { (screen.window.decorView.findViewById<View>(R.id.pk_launch_view) == null).takeIf { it } }
            }
        }
    }
}
