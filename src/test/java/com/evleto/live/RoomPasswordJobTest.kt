/*
 * Checks password entry to a room. The server opens a room for an anchor account and sets its
 * password. A viewer then logs in and opens that room from the home feed, and the password prompt
 * that appears in a dialog is filled in twice. The wrong value must bring up a refusal text and
 * leave the viewer outside the room's members. The right value must put the viewer among them.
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
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text

/** A password room refuses a wrong password and lets the right one in. */
@RunWith(RobolectricTestRunner::class)
class RoomPasswordJobTest {

    @Test
    fun passwordRoom() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000051", "Anchor Pia")
            val room = server.rooms().open(owner)
            server.rooms().setPassword(owner, 2468)
            val viewer = server.accounts().create("13800000052", "secret52")
            val screen = enter(server, "13800000052", "secret52", "Anchor Pia")

            // The prompt is the first EditText found in any dialog over the room screen, and this
            // same input and its root view serve both tries.
            val input = waitFor("the password prompt") { dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is EditText } } } as EditText
            input.setText("1357")
            find(input.rootView, text("OK"))!!.performClick()
            waitFor("the wrong password refused") { find(input.rootView, text("Wrong password")) }
            // Membership is read under server.lock(), the lock this test also holds for its other
            // server checks.
            synchronized(server.lock()) { assertFalse(viewer in room.members()) }

            input.setText("2468")
            find(input.rootView, text("OK"))!!.performClick()
            waitFor("the room entered") { synchronized(server.lock()) { room.members().takeIf { viewer in it } } }
        }
    }
}
