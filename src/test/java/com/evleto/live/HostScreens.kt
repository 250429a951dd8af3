package com.evleto.live

import android.Manifest
import android.view.View
import android.widget.EditText
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.RoomActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Account
import server.LiveRooms
import server.LocalServer
import java.nio.ByteBuffer

/** The broadcaster's way from the main screen's go-live button into its own room on air. */
object HostScreens {

    /** An account that passed the real-name check, as going live needs. */
    fun host(server: LocalServer, phone: String, name: String): Account =
        server.accounts().create(phone, "host").apply { nickname = name; realNameStatus = 1 }

    /** The go-live button's screen: the preview before going live (camera and microphone granted). */
    fun openPreview(main: MainActivity): RoomActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        RoomScreens.clickable(waitFor("the go-live button") { Screens.find(main.window.decorView, Screens.text("Go live")) })
        main.findViewById<View>(R.id.btn_live)!!.performClick()
        val screen = follow(RoomActivity::class.java)
        waitFor("the preview") { screen.findViewById<View>(R.id.previewStart)?.takeIf { it.isShown } }
        return screen
    }

    /** Starts the live from the preview with [title]; gives the room once the server has it on air and the anchor in it. */
    fun start(server: LocalServer, screen: RoomActivity, anchor: Account, title: String = ""): LiveRooms.Room {
        if (title.isNotEmpty()) screen.findViewById<EditText>(R.id.previewTitle)!!.setText(title)
        screen.findViewById<View>(R.id.previewStart)!!.performClick()
        // The overlay counts down before the room is opened.
        return waitFor("the room on air with its anchor", 30_000) {
            synchronized(server.lock()) { server.rooms().roomOf(anchor.idx)?.takeIf { anchor in it.members() } }
        }
    }

    /** Logs in as [anchor] and goes live. */
    fun goLive(server: LocalServer, anchor: Account, title: String = ""): Pair<RoomActivity, LiveRooms.Room> {
        val main = LoginForms.loginWithPassword(anchor.phone, "host")
        val screen = openPreview(main)
        return screen to start(server, screen, anchor, title)
    }

    private var lastTap = 0L

    /** Taps [v] as a user would: not sooner than the app's rapid-click guard allows after the last tap. */
    fun tap(v: View) {
        waitFor("a pause between taps") { (System.currentTimeMillis() - lastTap > 700).takeIf { it } }
        v.performClick()
        lastTap = System.currentTimeMillis()
    }

    /** A NUL-padded string field of [width] bytes from a packet. */
    fun string(b: ByteBuffer, width: Int): String {
        val bytes = ByteArray(width).also { b.get(it) }
        return String(bytes).substringBefore('\u0000')
    }
}
