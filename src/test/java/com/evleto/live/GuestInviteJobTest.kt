/*
 * Drives an anchor's voice-chat invitation twice: the viewer declines the first one through the
 * room screen and accepts the second. The anchor side is a raw ChatPeer that sends 2201 packets
 * and waits for the answering frames. The viewer side is the app's room screen, found through its
 * dialogs. The test waits until the server counts the viewer as a room member before the first
 * invitation goes out. The final check reads the room's voice-chat holder under the server's lock.
 */
package com.evleto.live

import android.Manifest
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The anchor invites a viewer to join as its guest (the voice chat); the viewer declines once, then accepts the
 * next invitation and is the room's guest.
 */
@RunWith(RobolectricTestRunner::class)
class GuestInviteJobTest {

    @Test
    fun guestInvitation() {
        AppRun.startServer().use { server ->
            val owner = RoomScreens.anchor(server, "13800000561", "Anchor Nia")
            val room = server.rooms().open(owner)
            val viewer = server.accounts().create("13800000562", "secret562")
            ChatPeer(server, owner, "anchor").use { anchor ->
                anchor.enterRoom(room.roomId)
                // The peer waits for a 2001 frame whose first int is 1 before anything else
                // happens.
                anchor.waitFrame("the anchor in its room", 2001) { it.int == 1 }
                // RECORD_AUDIO is granted before the viewer's screen opens.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
                val screen = RoomScreens.enter(server, "13800000562", "secret562", "Anchor Nia")
                waitFor("the viewer in the room") { synchronized(server.lock()) { room.members().takeIf { viewer in it } } }

                // The 16-byte buffer holds exactly what is written: an 8-byte idx plus two 4-byte
                // ints. A local function keeps both invitations identical.
                fun invite() = anchor.sendRoom(2201, anchor.buffer(16).putLong(viewer.idx).putInt(1).putInt(0))
                invite()
                val decline = waitFor("the invitation") {
                    // A dialog counts as the invitation only if it contains the invite text; its
                    // own Decline view is returned.
                    dialogs(screen).firstNotNullOfOrNull { d -> find(d, text("invites you to join the voice chat"))?.let { find(d, text("Decline")) } }
                }
                tap(decline)
                // The peer reads the 2203 frame's first long, which must equal the viewer's idx.
                anchor.waitFrame("the declined answer", 2203) { it.long == viewer.idx }

                invite()
                val accept = waitFor("the second invitation") {
                    // The accept control is matched by the permissionButton id and by a label
                    // starting with "Accept".
                    dialogs(screen).firstNotNullOfOrNull { d -> find(d) { it.id == R.id.permissionButton && (it as android.widget.TextView).text.startsWith("Accept") } }
                }
                tap(accept)
                anchor.waitFrame("the guest joining", 2206) { it.long == viewer.idx }
                // voiceChat() must now return the viewer's idx.
                assertEquals(viewer.idx, synchronized(server.lock()) { room.voiceChat() })
            }
        }
    }
}
