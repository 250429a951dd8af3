package com.evleto.live

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.view.RoomSlideLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import server.Account
import server.HttpResponse
import server.LocalServer
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text

/** The way into a live room from the home feed, and what the room tests look for on its screen. */
object RoomScreens {

    fun anchor(server: LocalServer, phone: String, name: String): Account =
        server.accounts().create(phone, "anchor").apply { nickname = name }

    /** Logs in and opens the room of [anchorName] from the home feed's card. */
    fun enter(server: LocalServer, phone: String, password: String, anchorName: String): RoomActivity =
        enter(LoginForms.loginWithPassword(phone, password), anchorName)

    /** Opens the room of [anchorName] from the home feed's card of the signed-in [main] screen. */
    fun enter(main: MainActivity, anchorName: String): RoomActivity {
        val card = waitFor("the room card") { find(main.window.decorView, text(anchorName)) }
        clickable(card).performClick()
        val screen = follow(RoomActivity::class.java)
        waitFor("the anchor's name in the room") { find(screen.window.decorView, text(anchorName)) }
        // The card's tap starts the 600 ms (wall clock) guard the room's own taps share (ClickThrottle); a fast
        // machine is in the room sooner than that.
        Thread.sleep(600)
        return screen
    }

    fun swipe(v: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to (fromY + toY) / 2, MotionEvent.ACTION_MOVE to toY,
            MotionEvent.ACTION_UP to toY).forEachIndexed { i, (action, y) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
        }
    }

    /** The windows of the dialogs shown over [activity]. */
    fun dialogs(activity: RoomActivity): List<View> {
        fun of(fm: androidx.fragment.app.FragmentManager): List<View> = fm.fragments.flatMap { f ->
            listOfNotNull((f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView) + of(f.childFragmentManager)
        }
        return of(activity.supportFragmentManager)
    }

    /** A small PNG the server serves at /pictures/[name] (an avatar or cover); its URL. */
    fun picture(server: LocalServer, name: String): String {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        server.route("/pictures/$name") { HttpResponse(200, "OK", "image/png", png) }
        return server.baseUrl() + "pictures/" + name
    }

    /** Closes the dialogs shown over [activity], as a tap outside them would. */
    fun closeDialogs(activity: RoomActivity) {
        fun close(fm: androidx.fragment.app.FragmentManager): Unit = fm.fragments.forEach { f ->
            val dialog = f as? androidx.fragment.app.DialogFragment
            if (dialog != null && dialog.showsDialog) dialog.dismissAllowingStateLoss() else close(f.childFragmentManager)
        }
        close(activity.supportFragmentManager)
        waitFor("the dialogs closed") { dialogs(activity).isEmpty().takeIf { it } }
    }

    fun clickable(v: View): View = if (v.hasOnClickListeners() || v.parent !is View) v else clickable(v.parent as View)
}
