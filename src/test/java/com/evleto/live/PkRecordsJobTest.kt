/*
 * Shortens the battle on the server, puts Ada live on screen and Bo on air as a socket client, and
 * starts a random battle between them. A viewer client enters Ada's room, sends a gift to Ada and
 * waits for the result frame, so the battle has finished before the screens are read. The rank
 * fragment must be dismissed before the PK page is opened for the records list.
 */
package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PkProgressBinding
import app.live.ui.LoadMoreListFragment
import app.live.ui.PkRecordFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.PkScreens.fragment
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * After a battle the anchor opens its side's rank from the battle panel (the result, and the viewers who sent
 * the most), and its PK records from the PK page (the battle against the other anchor, won).
 */
@RunWith(RobolectricTestRunner::class)
class PkRecordsJobTest {

    @Test
    fun recordsAndRank() {
        AppRun.startServer().use { server ->
            val ada = HostScreens.host(server, "13800000721", "Ada")
            val bo = HostScreens.host(server, "13800000722", "Bo")
            val cleo = server.accounts().create("13800000723", "secret723").apply { nickname = "Cleo"; coins = 100 }
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
                // The first value is the battle time in seconds (the settings test shows 180 as
                // "180s"), so a 6-second battle ends within the test.
                server.pk().setDurations(6, 120)
            }
            val (screen, room) = HostScreens.goLive(server, ada, "Ada's room")
            PkScreens.peerOnAir(server, bo).use { peer ->
                val battle = PkScreens.randomBattle(screen, peer)
                ChatPeer(server, cleo, "secret723").use { viewer ->
                    viewer.enterRoom(room.roomId)
                    // A viewer who enters mid-battle is sent the battle frame, which shows the
                    // battle is running before the gift goes out.
                    viewer.waitFrame("the battle on entering", 2305)
                    viewer.sendGift(ada.idx, 11, 2, 1, ada.idx)
                    // Waiting for the result here is what lets the rank and the records below show
                    // a finished battle.
                    viewer.waitFrame("the result", 2307)
                }

                // The rank of Ada's side: the result and Cleo's 20 coins.
                HostScreens.tap(battle.findViewById<View>(R.id.our_record)!!)
                val rankView = waitFor("the PK rank") { fragment(screen, PkRecordFragment::class.java)?.view?.takeIf { it.isShown } }
                val rank = DataBindingUtil.getBinding<PkProgressBinding>(rankView)!!
                waitFor("the result in the rank") { rank.textTwo.text.toString().takeIf { it == "20" } }
                // Only Cleo's gift was sent during the battle, and this figure is expected to stay
                // 0.
                assertEquals("0", rank.textFour.text.toString())
                waitFor("Cleo in the rank") { find(rank.recyclerView, text("Cleo")) }
                fragment(screen, PkRecordFragment::class.java)!!.dismiss()

                // The records: one battle, against Bo, won, on the day and at the time it began.
                val page = PkScreens.openPkPage(screen)
                HostScreens.tap(page.findViewById<View>(R.id.liveMessage)!!)
                val records = waitFor("the PK records") { fragment(screen, LoadMoreListFragment::class.java)?.view?.takeIf { it.isShown } }
                val list = waitFor("the records list") { (find(records) { it is RecyclerView } as RecyclerView?)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
                assertEquals(1, list.adapter!!.itemCount)
                waitFor("the battle against Bo") { find(list, text("Bo")) }
                // The expected label uses a 12-hour clock with an AM/PM marker in US English, so a
                // battle begun at 14:05 reads "02:05 PM" after the date; this side formats in the
                // JVM's default time zone.
                val began = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).format(Date(server.pk().battles().single().startedAt))
                waitFor("the battle's date") { find(list, text(began)) }
            }
        }
    }
}
