/*
 * Follows a photo from the camera into the profile album. It logs in, goes Me, then avatar, then
 * user center, then edit profile, and taps the album's add tile. Then it plays the picker, camera
 * and crop screens. Robolectric does not return activity results by itself, so each
 * start-for-result is peeked and the result is handed back by hand with receiveResult to the
 * screen that started it. The order runs camera to picker, crop to picker, then picker to the edit
 * page. Success shows as a second album item and an album id in the server's album list.
 */
package com.evleto.live

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.EditProfileActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.example.album.activity.PhotoListActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * In the media picker, the camera button takes a photo (the camera app, a host, answers the capture intent by
 * writing the file the picker named); the photo is cropped and becomes an album photo on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraPhotoJobTest {

    @Test
    fun takePhotoIntoAlbum() {
        AppRun.startServer().use { server ->
            val me = server.accounts().create("13800000131", "secret131")
            val app = RuntimeEnvironment.getApplication()
            // Installed before the picker opens, because the capture's output entry is later
            // looked up in DeviceMedia.inserted.
            DeviceMedia.install()
            val main = LoginForms.loginWithPassword(me.idx.toString(), "secret131")
            main.view<View>(ViewIds.tab_mine).performClick()
            main.view<View>(R.id.changeuavatarview).performClick()
            follow(UserCenterActivity::class.java).view<View>(R.id.btnEditProfile).performClick()
            val page = follow(EditProfileActivity::class.java)
            val album = page.view<RecyclerView>(R.id.rv_settings)
            // Position 0 of the album list is the add tile; waitFor retries until the adapter has
            // bound that row.
            waitFor("the add tile") { album.findViewHolderForAdapterPosition(0)?.itemView }.performClick()

            // Only peeked, so the intent stays queued; it is kept to route the picker's result
            // back to the edit page at the end.
            val pickerStart = waitFor("the picker's start") { shadowOf(page).peekNextStartedActivityForResult() }
            val picker = follow(PhotoListActivity::class.java)
            // Storage is granted first, and only then is the camera button awaited; the camera
            // grant follows the tap.
            grant(picker, 513)
            waitFor("the camera button") { picker.view<View>(R.id.camera).takeIf { it.isShown } }.performClick()
            grant(picker, 512)

            // The camera app writes the photo where the capture intent's MediaStore entry points.
            val capture = waitFor("the capture intent") { shadowOf(picker).peekNextStartedActivityForResult() }
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The entry's last path segment is used as a 1-based index, so a URI ending in 3 reads
            // inserted[2]. Parent directories are created because the path may not exist yet.
            val shot = File(DeviceMedia.inserted[output.lastPathSegment!!.toInt() - 1]).apply { parentFile!!.mkdirs() }
            val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.GREEN) }
            shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The result data is null: with EXTRA_OUTPUT the photo is only in the file, so the
            // picker must read it from there.
            shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null)

            val cropStart = waitFor("the crop screen's start") { shadowOf(picker).peekNextStartedActivityForResult() }
            assertEquals(Uri.fromFile(shot), cropStart.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"))
            val crop = follow(UCropActivity::class.java)
            // The crop screen's own result code and intent are forwarded unchanged to the picker.
            shadowOf(picker).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
            waitFor("the picker's answer") { picker.takeIf { it.isFinishing } }
            shadowOf(page).receiveResult(pickerStart.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

            // Two items means the add tile plus the new photo.
            waitFor("the photo in the album") { album.takeIf { it.adapter?.itemCount == 2 } }
            val albumList = java.net.URL(server.baseUrl() + "UserInfo/GetAlbumList?useridx=${me.idx}").openStream().use { String(it.readBytes()) }
            assertTrue(albumList.contains("\"albumid\""))
        }
    }

    /** Allows what the picker asked for with [code] (513 storage, 512 camera), as the user does in the system's dialog. */
    private fun grant(picker: Activity, code: Int) {
        // Waits for the request with this code, because the picker asks for storage and camera
        // separately. The app-level grant makes later permission checks pass, and the callback is
        // called by hand because no system dialog answers.
        val request = waitFor("permission request $code") { shadowOf(picker).lastRequestedPermission?.takeIf { it.requestCode == code } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }
}
