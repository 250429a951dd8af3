/*
 * Checks that the chat font size picked in a room is applied to its messages and is remembered in
 * Settings. A peer's message gives the room a text line to measure. The slider in the More menu's
 * font dialog is tapped at its right end, and the line must reach 24 sp. Then the room is closed
 * and Settings' font page opens. Its sample text must start at 24 sp, and after a tap at the
 * slider's left end it must drop to 12 sp, with 12 stored in preferences. The private tap sends
 * raw touches at an x position, because a plain click on the slider carries no position.
 */
package com.evleto.live

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.navigation.IntentNavigator
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.SettingActivity
import com.ljx.view.FontResizeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's font size picked in the room applies to its messages at once; Settings' page shows and changes it. */
@RunWith(RobolectricTestRunner::class)
class RoomFontSizeJobTest {

    @Test
    fun chatFontSize() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000161", "Anchor Gus")
            val room = server.rooms().open(owner)
            server.accounts().create("13800000162", "secret162").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000163", "secret163").apply { nickname = "Viewer Mia" }
            ChatPeer(server, mia, "secret163").use { peer ->
                peer.joinRoom(room.roomId)
                val main = LoginForms.loginWithPassword("13800000162", "secret162")
                val screen = RoomScreens.enter(main, "Anchor Gus")
                val root = screen.window.decorView
                peer.roomChat(owner.idx, "Hi Max")
                // This message line is kept, and its textSize is polled after the size changes, so
                // the same view has to change size without being recreated.
                val line = waitFor("Mia's message") { find(root) { it is TextView && it.text.contains("Hi Max") } as TextView? }
                // TextView.textSize is in pixels, so a size of n sp is compared as n ×
                // scaledDensity.
                val density = screen.resources.displayMetrics.scaledDensity

                AccountScreens.tap(find(root, text("More"))!!)
                AccountScreens.tap(waitFor("the menu's font size") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Font size")) } })
                val slider = waitFor("the font slider") { dialogs(screen).firstNotNullOfOrNull { find(it) { v -> v is FontResizeView } } }
                // width - 1 is the last pixel inside the slider, so the touch lands at its right
                // end, which the next line expects to be the largest size.
                tap(slider, slider.width - 1f)
                waitFor("the message in the largest size") { line.takeIf { it.textSize == 24 * density } }

                // Settings' page starts at the size picked, and a smaller one is kept.
                screen.finish()
                // openSetting takes a fragment; the main screen's first fragment serves as the
                // starting point for the Settings page.
                IntentNavigator.openSetting(main.supportFragmentManager.fragments.first())
                val settings = AppRun.follow(SettingActivity::class.java)
                AccountScreens.tap(waitFor("the font size row") { settings.findViewById<View>(R.id.setting_font)?.takeIf { it.isShown } })
                val page = waitFor("the font page's slider") { find(settings.window.decorView) { it is FontResizeView } }
                // Only an infoText TextView with non-empty text counts as a sample, so an empty
                // placeholder is not measured.
                val sample = waitFor("a sample message") { find(settings.window.decorView) { it is TextView && it.id == R.id.infoText && it.text.isNotEmpty() } as TextView? }
                // The sample is already at 24 sp before any touch here, which shows the choice
                // made in the room carried over.
                assertEquals(24 * density, sample.textSize)
                // x = 1 sits at the slider's left end, which the next wait expects to be 12 sp.
                tap(page, 1f)
                waitFor("the samples in the smallest size") { sample.takeIf { it.textSize == 12 * density } }
                // The -1 default is returned only when the key is absent, so reading 12 shows the
                // smaller size was written.
                assertEquals(12f, app.device.PrefsUtils.getFloat2("adjust_font_size", -1f))
            }
        }
    }

    /**
     * Sends a DOWN and an UP at the same point halfway down the view, 50 ms apart in event time,
     * straight to the view's dispatchTouchEvent, so the view itself sees the x position.
     */
    private fun tap(v: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
