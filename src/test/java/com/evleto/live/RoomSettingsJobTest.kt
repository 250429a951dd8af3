/*
 * Covers room settings changed while on air. An anchor goes live, a viewer's ChatPeer enters the
 * room, and the anchor opens MvRoomSettingActivity from the tool panel. The name and the notice
 * are each edited in the first EditText of the settings screen and saved. Each must show on the
 * settings screen and reach the peer in a frame whose string matches, and the name must also be
 * stored as the server's title for that anchor. For the cover, the picker's result is answered
 * with a small file, which must come back byte for byte from the room's cover URL.
 */
package com.evleto.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.media.MediaItem
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.MvRoomSettingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.nio.ByteBuffer

/**
 * An anchor on air renames the room, gives it a notice (an empty one is refused) and a new cover from the room
 * settings of the tool panel; the viewers in the room get the new name and notice, the room's card the new cover.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsJobTest {

    @Test
    fun titleNoticeAndCover() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000481", "Host Ida")
            val viewer = server.accounts().create("13800000482", "secret482")
            val (room, live) = HostScreens.goLive(server, anchor, "Karaoke Night")
            ChatPeer(server, viewer, "secret482").use { peer ->
                peer.enterRoom(live.roomId)
                // The later frame checks assume the peer is already in the room, and this wait
                // settles that first.
                peer.waitFrame("the viewer in the room", 2001) { it.int == 1 }

                tap(find(room.window.decorView, text("More"))!!)
                tap(RoomScreens.clickable(waitFor("the room settings tool") { dialogs(room).firstNotNullOfOrNull { find(it, text("Room settings")) } }))
                val settings = follow(MvRoomSettingActivity::class.java)

                // The name.
                tap(waitFor("the name row") { settings.findViewById<View>(R.id.room_name_item)?.takeIf { it.isShown } })
                // The row's tap brings up an editor, found as the first EditText on the settings
                // screen.
                val name = waitFor("the name field") { find(settings.window.decorView) { it is EditText } as EditText? }
                name.setText("Late Karaoke")
                tap(find(settings.window.decorView, text("Save"))!!)
                waitFor("the new name on the settings") { find(settings.window.decorView, text("Late Karaoke")) }
                peer.waitFrame("the new name in the room", 2195) { HostScreens.string(it.position(8) as ByteBuffer, 128) == "Late Karaoke" }
                assertEquals("Late Karaoke", synchronized(server.lock()) { server.hosting().anchor(anchor).title })

                // The notice: an empty one is refused, then it is written.
                tap(waitFor("the notice row") { settings.findViewById<View>(R.id.room_subtitle_item)?.takeIf { it.isShown } })
                val notice = waitFor("the notice field") { find(settings.window.decorView) { it is EditText } as EditText? }
                // An empty notice must be refused with a toast before a real one is tried in the
                // same field.
                notice.setText("")
                tap(find(settings.window.decorView, text("Save"))!!)
                assertEquals("Please write something first", ShadowToast.getTextOfLatestToast())
                notice.setText("Songs from nine")
                tap(find(settings.window.decorView, text("Save"))!!)
                waitFor("the notice on the settings") { find(settings.window.decorView, text("Songs from nine")) }
                peer.waitFrame("the notice in the room", 2179) { HostScreens.string(it.position(8) as ByteBuffer, 128) == "Songs from nine" }

                // The cover: a photo picked from the device is uploaded and becomes the room's cover.
                tap(settings.findViewById<View>(R.id.room_head)!!)
                // Tapping the cover starts an activity for a result, and that intent is answered
                // below in place of a real picker.
                val picker = waitFor("the media picker") { shadowOf(settings).nextStartedActivityForResult }
                // The file only needs some bytes to upload; the same bytes are compared with what
                // the cover URL serves.
                val photo = File(settings.cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)) }
                shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK,
                    Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
                // live.cover stays empty until the upload is stored, so its first non-empty value
                // is the new cover's URL.
                val cover = waitFor("the room's cover") { synchronized(server.lock()) { live.cover.takeIf { it.isNotEmpty() } } }
                assertArrayEquals(photo.readBytes(), URL(cover).readBytes())
                assertEquals(cover, synchronized(server.lock()) { server.hosting().anchor(anchor).cover })
            }
        }
    }
}
