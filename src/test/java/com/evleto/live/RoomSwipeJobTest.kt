/*
 * Checks that a vertical swipe on the room's slide layout moves the viewer to the next room of the
 * feed. Two rooms are opened and the viewer enters the newer one. A drag from 80% to 20% of the
 * layout's height must then make the viewer a member of the older room, show its anchor, and take
 * the viewer out of the first room.
 */
package com.evleto.live

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.RoomSlideLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account
import server.LocalServer

import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.RoomScreens.swipe
import com.evleto.live.Screens.text

/** A swipe up goes to the next room of the list the room was opened with. */
@RunWith(RobolectricTestRunner::class)
class RoomSwipeJobTest {

    @Test
    fun swipeToNextRoom() {
        AppRun.startServer().use { server ->
            // The feed lists the latest opened room first: Bob's opens a moment before Ann's, so Bob's comes next.
            val second = server.rooms().open(anchor(server, "13800000042", "Anchor Bob"))
            // The 2 ms pause keeps the two openings from sharing a timestamp, so the feed's
            // newest-first order is fixed.
            Thread.sleep(2)
            val first = server.rooms().open(anchor(server, "13800000041", "Anchor Ann"))
            val viewer = server.accounts().create("13800000043", "secret43")
            val screen = enter(server, "13800000043", "secret43", "Anchor Ann")
            waitFor("the first room entered") { synchronized(server.lock()) { first.members().takeIf { viewer in it } } }

            val slide = screen.findViewById<RoomSlideLayout>(R.id.roomSlideLayout)!!
            // The drag runs from low in the layout to high, an upward swipe.
            swipe(slide, slide.height * 0.8f, slide.height * 0.2f)

            waitFor("the second room entered") { synchronized(server.lock()) { second.members().takeIf { viewer in it } } }
            waitFor("the second anchor shown") { find(screen.window.decorView, text("Anchor Bob")) }
            synchronized(server.lock()) { assertFalse(viewer in first.members()) }
        }
    }
}
