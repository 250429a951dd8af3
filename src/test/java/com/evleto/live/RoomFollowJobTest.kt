/*
 * Follows the anchor from inside a room and checks where that follow shows up. Max is signed in
 * through the login form and enters the room, while Mia is a ChatPeer in the same room. After the
 * follow guide appears, Max taps follow. Mia's peer must receive the follow frame, Max's screen
 * must show thanks, and the server's fan count must rise to one. Then the room screen is closed
 * and the Following tab on the main screen must list the anchor, which is found by a recursive
 * fragment search.
 */
package com.evleto.live

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.live.ui2.FollowGroupFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.rect
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evleto.live.Screens.wordsOn

/** Following the anchor from the room tells the room and thanks the follower; the anchor is then in the Following tab. */
@RunWith(RobolectricTestRunner::class)
class RoomFollowJobTest {

    @Test
    fun followAnchorFromRoom() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000131", "Anchor Joy")
            val room = server.rooms().open(owner)
            val max = server.accounts().create("13800000132", "secret132").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000133", "secret133").apply { nickname = "Viewer Mia" }
            ChatPeer(server, mia, "secret133").use { peer ->
                peer.joinRoom(room.roomId)
                val main = LoginForms.loginWithPassword("13800000132", "secret132")
                val screen = RoomScreens.enter(main, "Anchor Joy")
                val root = screen.window.decorView
                wordsOn(root, R.id.btnPk to "Follow", R.id.btnRules to "Messages", R.id.btnGame to "Games",
                    R.id.btnReport to "Report", R.id.gift_frame to "Guard", R.id.live_guide to "Showroom")

                // 30 s in the room without following: the anchor asks for a follow, the words clear of her picture and icon.
                val guide = waitFor("the follow guide", 40_000) { find(root) { it is TextView && it.text.startsWith("Enjoying the show?") } }
                // R.id.j4 and R.id.L3 are looked up through the guide's parent, and neither view's
                // rectangle may intersect the guide's.
                for (id in listOf(R.id.j4, R.id.L3)) assertFalse(Rect.intersects(rect(guide), rect((guide.parent as View).findViewById(id))))
                val follow = waitFor("the follow button") { find(root) { it.id == R.id.btnPk } }
                follow.performClick()
                // Mia's room hears of it; Max is thanked, and the button goes.
                peer.waitFrame("the follow in the room", 2183) { it.long == owner.idx && it.long == max.idx }
                waitFor("the anchor's thanks") { find(root) { it is android.widget.TextView && it.text.contains("Thanks for following!") } }
                waitFor("the follow button gone") { follow.takeIf { !it.isShown } }
                // fans is read under the server lock; exactly 1 shows that the single tap added
                // exactly one follow.
                synchronized(server.lock()) { assertEquals(1, owner.fans) }

                // The room activity is finished first so that the main screen's tab is the one
                // clicked and shown.
                screen.finish()
                main.findViewById<View>(R.id.tab_follow)!!.performClick()
                // isShown in takeIf keeps the wait going until the fragment's view is actually
                // visible, not just created.
                val tab = waitFor("the Following tab") { followTab(main.supportFragmentManager)?.view?.takeIf { it.isShown } }
                waitFor("the anchor in the Following tab") { find(tab, text("Anchor Joy")) }
            }
        }
    }

    /**
     * Searches depth first through each fragment and then its child fragments, returning the first
     * FollowGroupFragment. Null means none is attached yet, so the caller's waitFor retries.
     */
    private fun followTab(fm: FragmentManager): Fragment? {
        for (f in fm.fragments) {
            if (f is FollowGroupFragment) return f
            followTab(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
