/*
 * Drives a logged-in user from the Me tab's fan list into a fan's user center and checks what that
 * page offers. The server holds both accounts and a live room. Each click starts the activity that
 * the next step works on. The follow is checked on the server's account records, while messaging
 * and entering the room are checked on the intents the center starts.
 */
package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.ProfileScreens.apart
import com.evleto.live.ProfileScreens.onScreen
import com.evleto.live.component.activity.ContactActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.model.AnchorProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From a fan's user center, follow them, message them, enter their room. */
@RunWith(RobolectricTestRunner::class)
class UserCenterFollowJobTest {

    @Test
    fun followMessageAndEnterTheRoomOfAFan() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000052", "secret52").apply { nickname = "Mira" }
        val cleo = server.accounts().create("13800000053", "secret53").apply { nickname = "Anchor Cleo"; follows = 4 }
        // Cleo follows Mira, so Cleo appears in Mira's fan list. With follows set to 4 above, the
        // header is expected to show 5 following.
        Screens.callAs(server, cleo, "Fans/Following", "useridx" to cleo.idx, "touseridx" to me.idx, "state" to 1)
        val room = server.rooms().open(cleo)
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret52")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.fans_countview).performClick()
        val contacts = follow(ContactActivity::class.java)
        // The name text sits inside a list item. row() climbs the parents up to the RecyclerView's
        // direct child, which is the item view that takes the click.
        Screens.shown(contacts.window.decorView, "Anchor Cleo").row().performClick()
        val center = follow(UserCenterActivity::class.java)
        center.onScreen(R.id.nameText, "Anchor Cleo")
        center.onScreen(R.id.infoText, "ID: ${cleo.idx}")
        // followText holds the fan count, which is none for Cleo, and visitText holds the
        // following count.
        center.onScreen(R.id.followText, "0")
        center.onScreen(R.id.visitText, "5")
        assertFalse(center.findViewById<View>(R.id.btnEditProfile)!!.isShown)
        center.apart(R.id.nameText, R.id.infoText, R.id.followText, R.id.visitText, R.id.btnFollow, R.id.btnMessage,
                R.id.layoutRoomEnter)

        // Follow: the server keeps it and the button turns to "Following", no longer enabled.
        val followButton = center.view<TextView>(R.id.btnFollow)
        assertEquals("Follow", followButton.text.toString())
        followButton.performClick()
        waitFor("the followed state") { followButton.takeIf { it.text.toString() == "Following" && !it.isEnabled } }
        // Cleo's fans go from 0 to 1 and Mira's follows go to 1. Both counts are read under the
        // server's lock.
        assertTrue(synchronized(server.lock()) { cleo.fans == 1 && me.follows == 1 })

        // Message: the conversation with Cleo opens.
        center.view<View>(R.id.btnMessage).performClick()
        val chat = Screens.nextStarted()
        assertEquals("com.evleto.live.component.activity.ConversationActivity", chat.component!!.className)
        // A default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(cleo.idx, chat.getLongExtra("otherIdx", 0))
        assertEquals("Anchor Cleo", chat.getStringExtra("title"))

        // Enter the room: the live room is asked for Cleo's room on air.
        center.view<View>(R.id.layoutRoomEnter).performClick()
        val enter = Screens.nextStarted()
        assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
        // The room intent carries the anchor's profile as a parcelable. Its roomId and userIdx
        // must match the room opened for Cleo at the start.
        val anchor = enter.getParcelableExtra<AnchorProfile>("enter_room")!!
        assertEquals(room.roomId, anchor.roomId)
        assertEquals(cleo.idx, anchor.userIdx)
    }

    /** The list row holding this view. */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()
}
