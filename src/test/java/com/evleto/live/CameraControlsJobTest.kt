/*
 * Checks the anchor's camera controls only through the local camera preview's content description:
 * `preview` polls the window for a SurfaceView whose description contains a state phrase. The
 * order matters: the camera is flipped before going live, and the tools are used only once
 * publishing shows. `tool` reopens the More menu each time and searches every open dialog for the
 * named entry.
 */
package com.evleto.live

import android.view.SurfaceView
import android.view.View
import com.evleto.live.HostScreens.tap
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.RoomActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor flips the camera before going live, then mutes the microphone and turns the torch on while live. */
@RunWith(RobolectricTestRunner::class)
class CameraControlsJobTest {

    /** The local camera preview, once its description (the RTC stand-in's) contains [state]. */
    private fun preview(screen: RoomActivity, state: String) = waitFor("the camera preview: $state") {
        find(screen.window.decorView) { it is SurfaceView && it.contentDescription?.contains(state) == true }
    }

    @Test
    fun cameraControls() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000461", "Host Ida")
            val screen = HostScreens.openPreview(LoginForms.loginWithPassword("13800000461", "host"))
            // The front camera must show first, so the flip that follows is seen as a change to
            // the back camera.
            preview(screen, "front camera")
            tap(find(screen.window.decorView, text("Flip"))!!)
            preview(screen, "back camera")
            HostScreens.start(server, screen, anchor)
            // Publishing is keyed to the anchor's idx, so this confirms the room went live for
            // this account.
            preview(screen, "publishing to ${anchor.idx}")

            fun tool(name: String): View {
                tap(find(screen.window.decorView, text("More"))!!)
                return waitFor("the tool $name") { dialogs(screen).firstNotNullOfOrNull { find(it, text(name)) } }
            }
            tap(tool("Mute mic"))
            preview(screen, "microphone muted")
            tap(tool("Torch"))
            preview(screen, "torch on")
        }
    }
}
