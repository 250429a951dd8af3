package com.evleto.live

import androidx.databinding.DataBindingUtil
import app.databinding.LiveRoomPkBindingBase
import com.evleto.live.AppRun.waitFor
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * During a PK a viewer of the anchor's room sends a gift: the anchor's score moves on the battle panel; when
 * the time is up the anchor wins, the panel shows the win and the viewer as the MVP.
 */
@RunWith(RobolectricTestRunner::class)
class PkBattleJobTest {

    @Test
    fun giftMovesScore() {
        AppRun.startServer().use { server ->
            val ada = HostScreens.host(server, "13800000701", "Ada")
            val bo = HostScreens.host(server, "13800000702", "Bo")
            val cleo = server.accounts().create("13800000703", "secret703").apply { nickname = "Cleo"; coins = 100 }
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
                server.pk().setDurations(8, 30)
            }
            val (screen, room) = HostScreens.goLive(server, ada, "Ada's room")
            PkScreens.peerOnAir(server, bo).use { peer ->
                val battle = PkScreens.randomBattle(screen, peer)
                val panel = DataBindingUtil.getBinding<LiveRoomPkBindingBase>(battle)!!
                val ours = panel.tvOurIncome
                val theirs = panel.tvOtherIncome
                waitFor("the countdown") { panel.tvCountdown.text.takeIf { it.isNotEmpty() } }
                // The opponent's Follow and the anchor's End PK: inside their insets and padding, room for a line of their words.
                for (word in listOf("Follow", "End PK")) waitFor(word) { (Screens.find(battle, Screens.text(word)) as MaterialButton?)?.takeIf { it.isLaidOut } }.let {
                    assertTrue(word, it.height - it.insetTop - it.insetBottom - it.paddingTop - it.paddingBottom >= it.textSize * 1.2f)
                }

                ChatPeer(server, cleo, "secret703").use { viewer ->
                    viewer.enterRoom(room.roomId)
                    viewer.waitFrame("the battle on entering", 2305)
                    viewer.sendGift(ada.idx, 11, 3, 1, ada.idx)
                    waitFor("Ada's score") { ours.text.toString().takeIf { it == "30" } }
                    assertEquals("0", theirs.text.toString())
                    peer.waitFrame("the score in Bo's room", 2309) { it.long == 30L || it.getLong(8) == 30L }

                    // Time is up: Ada wins, Cleo sent her side the most.
                    viewer.waitFrame("the result", 2307)
                    val win = panel.ivOurResult
                    waitFor("the win on the panel") {
                        win.takeIf { it.drawable != null && shadowOf(it.drawable).createdFromResId == R.drawable.ic_pk_win }
                    }
                    waitFor("the MVP") { panel.tvMvpName.text.toString().takeIf { it == "Cleo" } }
                    synchronized(server.lock()) { assertEquals(ada.idx, server.pk().battles().single().winIdx) }
                }
            }
        }
    }
}
