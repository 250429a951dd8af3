/*
 * Builds a local server with four accounts, one guard link from me to Ada and two from fans to me,
 * and a one-gift catalogue. It opens my room so a chat peer acting as Cy can send gifts there. It
 * then closes that room and opens Ada's. Only after that does it log in through the UI and reach
 * GuardActivity from the Me tab. The first page's rows and the two intents they start are checked,
 * then the second page's rank, coins, days and order. The helpers `text` and `row` read a
 * TextView's text and climb from a label to its RecyclerView child.
 */
package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.GuardActivity
import com.evleto.live.model.AnchorProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the Me tab, the anchors I guard (a row opens the anchor's page, the live badge their room) and, on the
 * second tab, who guards me, ranked by the coins of their gifts.
 */
@RunWith(RobolectricTestRunner::class)
class MyGuardsJobTest {

    @Test
    fun guardsBothWays() {
        AppRun.startServer().use { server ->
            val me = server.accounts().create("13800000141", "secret141").apply { nickname = "Mia" }
            val ada = server.accounts().create("13800000142", "secret142").apply { nickname = "Anchor Ada" }
            val bo = server.accounts().create("13800000143", "secret143").apply { nickname = "Fan Bo" }
            // Cy's 100 coins pay for the five roses sent below; at 10 each that is the 50 the
            // Guards page shows.
            val cy = server.accounts().create("13800000144", "secret144").apply { nickname = "Fan Cy"; coins = 100 }
            // guard(from, to, days): the 30 and 7 here come back in the notes "30 days left" and
            // "Guarded for 7 days".
            server.gifts().guard(me, ada, 30)
            server.gifts().guard(bo, me, 7)
            server.gifts().guard(cy, me, 30)
            synchronized(server.lock()) { server.gifts().putTab(1, "Popular"); server.gifts().putGift(11, "Rose", 10, 1) }
            // Cy's gift is sent into this room, so it must be open before the peer joins.
            val myRoom = server.rooms().open(me)
            ChatPeer(server, cy, "secret144").use {
                it.joinRoom(myRoom.roomId)
                it.sendGift(me.idx, 11, 5, 1, me.idx)
                // Waiting for the server's record of Cy's gift keeps `use` from closing the peer
                // before the gift lands.
                waitFor("Cy's roses") { server.gifts().sent().firstOrNull { s -> s.from == cy.idx } }
            }
            server.rooms().close(me)
            // This is the room the live badge on Ada's row must lead to; its roomId is compared
            // with the intent's AnchorProfile.
            val adaRoom = server.rooms().open(ada)

            val main = LoginForms.loginWithPassword(me.idx.toString(), "secret141")
            main.view<View>(ViewIds.tab_mine).performClick()
            main.view<View>(R.id.hearaddview).performClick()
            val guards = follow(GuardActivity::class.java)
            val root = guards.window.decorView

            // Guarding: Ada, 30 days left, on air.
            val adaRow = row(Screens.shown(root, "Anchor Ada"))
            assertEquals("ID: ${ada.idx}", adaRow.text(R.id.secondaryText))
            assertEquals("Guarded 30 days, 30 days left", adaRow.text(R.id.noteText))
            adaRow.performClick()
            val page = Screens.nextStarted()
            // Only the intent is checked; `nextStarted` takes the most recently started one, so
            // each click is followed by its own read.
            assertEquals("com.evleto.live.component.activity.UserCenterActivity", page.component!!.className)
            // The default 0 is not a valid account index here, so a missing extra fails the
            // comparison.
            assertEquals(ada.idx, page.getLongExtra("userId", 0))
            adaRow.findViewById<View>(R.id.guardItemClick)!!.performClick()
            val enter = Screens.nextStarted()
            assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
            assertEquals(adaRoom.roomId, enter.getParcelableExtra<AnchorProfile>("enter_room")!!.roomId)

            // Guards: Cy (50 coins given) above Bo; I am not my own guard, so no place of mine under the list.
            Screens.shown(root, "Guards").performClick()
            // Tapping the "Guards" title must switch the pager to its second page, index 1.
            assertEquals(1, guards.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
            val cyRow = row(Screens.shown(root, "Fan Cy"))
            val boRow = row(Screens.shown(root, "Fan Bo"))
            // fifthText holds the rank and secondText the coins given; Cy's 50 beats Bo's 0, so Cy
            // is 1 and Bo 2.
            assertEquals("1", cyRow.text(R.id.fifthText))
            assertEquals("50", cyRow.text(R.id.secondText))
            assertEquals("Guarded for 30 days", cyRow.text(R.id.firstText))
            assertEquals("2", boRow.text(R.id.fifthText))
            assertEquals("Guarded for 7 days", boRow.text(R.id.firstText))
            // Rank is also checked on screen: the smaller top means Cy's row is laid out above
            // Bo's.
            assertTrue(cyRow.top < boRow.top)
            assertFalse(guards.findViewById<View>(R.id.guardOwnName)!!.isShown)
        }
    }

    /**
     * The `!!` makes a missing id fail the test at once, not later with an empty string.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /** The list row holding this view. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)
}
