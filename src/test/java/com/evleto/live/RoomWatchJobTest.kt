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
import com.evleto.live.Screens.rect
import com.evleto.live.Screens.text

/** The room shows its anchor and audience and plays the room's stream; its more-live panel lists the other rooms on air. */
@RunWith(RobolectricTestRunner::class)
class RoomWatchJobTest {

    @Test
    fun enterRoomFromHomeFeed() {
        AppRun.startServer().use { server ->
            val room = server.rooms().open(anchor(server, "13800000031", "Anchor Kai"))
            server.rooms().open(anchor(server, "13800000033", "Anchor Zoe"))
            val viewer = server.accounts().create("13800000032", "secret32")
            val screen = enter(server, "13800000032", "secret32", "Anchor Kai")

            waitFor("the audience count") { find(screen.window.decorView, text("1")) }
            waitFor("the stream playing") {
                find(screen.window.decorView) { it is TXCloudVideoView && it.contentDescription?.startsWith(room.flv()) == true }
            }
            synchronized(server.lock()) { assertEquals(listOf(viewer), room.members()) }

            // The panel lists the other room on air.
            find(screen.window.decorView, text("More live"))!!.let { (it.parent as View).performClick() }
            val name = waitFor("the other room in the more-live panel") { find(screen.window.decorView, text("Anchor Zoe")) }
            // The viewer's role in that room sits on its cover, clear of the anchor's name.
            assertFalse(android.graphics.Rect.intersects(rect(name), rect(find(screen.window.decorView, text("Viewer"))!!)))
        }
    }
}
