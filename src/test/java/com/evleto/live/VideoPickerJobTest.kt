/*
 * Puts one video row into DeviceMedia and a matching file on external storage, starts the picker
 * directly, and answers its storage permission request as granted. Once the list shows the video,
 * its tile is ticked and the done item pressed. The activity's result intent must then hold that
 * video's path.
 */
package com.evleto.live

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaItem2
import com.evleto.live.AppRun.waitFor
import com.example.album.activity.VideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The video picker (nothing in the app opens it yet, so it is started by its intent) lists the device's videos
 * once storage access is allowed; a ticked video comes back as the "selectVideoList" answer.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPickerJobTest {

    @Test
    fun pickAVideo() {
        DeviceMedia.install()
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        // The row's _data points at this file, so the file must exist on disk.
        val party = File(camera, "party.mp4").apply { writeBytes(ByteArray(1024)) }
        // duration is in milliseconds: 15_000 is 15 seconds, which the tile shows as 00:15.
        DeviceMedia.rows += mapOf("_id" to 1L, "_data" to party.path, "bucket_id" to 1L, "bucket_display_name" to "Camera",
            "datetaken" to "1700000000000", "duration" to 15_000L, "width" to 640, "height" to 360, "orientation" to 0)
        val app = RuntimeEnvironment.getApplication()
        val picker = AppRun.start(Robolectric.buildActivity(VideoListActivity::class.java,
            Intent(app, VideoListActivity::class.java).putExtra("maxCount", 3)))

        // lastRequestedPermission stays null until the picker asks, so waitFor keeps retrying
        // until the request exists.
        val request = waitFor("the storage permission request") { shadowOf(picker).lastRequestedPermission }
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // After the shadow application grants the permissions, the result callback is delivered by
        // hand, with one PERMISSION_GRANTED for each requested permission.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val list = picker.findViewById<RecyclerView>(R.id.photo_list)!!
        // The holder for position 0 is null until the adapter has loaded and laid out the row.
        val tile = waitFor("the device's video") { list.findViewHolderForAdapterPosition(0)?.itemView }
        val duration = tile.findViewById<android.widget.TextView>(R.id.duration)!!
        // Besides having the right text, the duration label must lie within the tile's bounds.
        assertTrue(duration.text.toString() == "00:15" && duration.right <= tile.width && duration.bottom <= tile.height)
        tile.findViewById<android.view.View>(R.id.tick_image)!!.performClick()
        shadowOf(picker).clickMenuItem(R.id.done)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<MediaItem2>("selectVideoList")!!
        assertEquals(listOf(party.path), picked.map { it.path })
    }
}
