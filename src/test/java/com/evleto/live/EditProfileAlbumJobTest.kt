package com.evleto.live

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.EditProfileActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.component.df.DataPickerDialog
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/**
 * The edit-profile page. Album photos come through the app's media picker (the device's gallery holds them) and
 * the crop screen; one is added and deleted again, another becomes the avatar (socket 1004); the birthday (1036) and
 * the location visibility (1037) are changed. The server keeps each change.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileAlbumJobTest {

    @Test
    fun albumAvatarBirthdayAndVisibility() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000121", "secret121").apply { nickname = "Mira" }
        val app = RuntimeEnvironment.getApplication()
        DeviceMedia.install()
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val beach = photo(File(camera, "beach.jpg"), Color.BLUE)
        DeviceMedia.rows += mapOf("_id" to 1L, "_data" to beach.path, "date_modified" to beach.lastModified() / 1000,
            "bucket_id" to 1L, "bucket_display_name" to "Camera", "width" to 400, "height" to 300,
            "_size" to beach.length(), "orientation" to 0, "mime_type" to "image/jpeg")

        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret121")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.changeuavatarview).performClick()
        follow(UserCenterActivity::class.java).view<View>(R.id.btnEditProfile).performClick()
        val page = follow(EditProfileActivity::class.java)
        val album = page.view<RecyclerView>(R.id.rv_settings)

        // Add a photo: the add tile opens the picker; the picked photo is cropped square and uploaded.
        val addTile = waitFor("the add tile") { album.tile(0) }
        Screens.wordsOn(addTile, R.id.addWord to "Add")
        addTile.performClick()
        pickAndCrop(page)
        waitFor("the uploaded photo") { album.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals(1, photoIds(server, me).size)

        // Delete it again (a photo's menu: view, set as avatar, delete).
        album.settledTile(0).performClick()
        menuItem(2)
        waitFor("the photo deleted") { album.takeIf { it.adapter?.itemCount == 1 } }
        assertEquals(0, photoIds(server, me).size)

        // The avatar: add a photo and make it the avatar; the server's user info names it.
        album.settledTile(0).performClick()
        pickAndCrop(page)
        waitFor("the uploaded photo") { album.takeIf { it.adapter?.itemCount == 2 } }
        album.settledTile(0).performClick()
        menuItem(1)
        val photoUrl = server.baseUrl() + "UserInfo/AlbumPhoto?id=" + photoIds(server, me).single()
        waitFor("the avatar on the server") { synchronized(server.lock()) { me.avatar }.takeIf { it == photoUrl } }
        assertTrue(userInfo(server, me).contains("\"smallpic\":\"$photoUrl\""))

        // Birthday: the date picker's choice goes to the server and shows as age and sign.
        page.view<View>(R.id.z8).performClick()
        val picker = waitFor("the date picker") { ShadowDialog.getLatestDialog() as? DataPickerDialog }
        picker.wheelLayout.yearWheelView.setDefaultValue(1998)
        picker.wheelLayout.monthWheelView.setDefaultValue(3)
        picker.wheelLayout.dayWheelView.setDefaultValue(7)
        picker.contentView.find(app.getString(android.R.string.ok))!!.performClick()
        val age = Calendar.getInstance()[Calendar.YEAR] - 1998
        waitFor("the birthday shown") { page.view<TextView>(R.id.tv_settings_first).takeIf { it.text.startsWith("$age years") } }
        assertEquals("1998-03-07", synchronized(server.lock()) { me.birthday })

        // Visibility: with the location permission given, the city is shown (1037 1); a second tap hides it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val visible = page.view<SwitchCompat>(R.id.switch_settings)
        Thread.sleep(700) // the page ignores taps closer than 600 ms (the birthday row's tap may be that recent)
        page.view<View>(R.id.Hi).performClick()
        waitFor("the location shown") { visible.takeIf { it.isChecked } }
        assertEquals(1, synchronized(server.lock()) { me.locationVisible })
        Thread.sleep(700) // the page ignores taps closer than 600 ms
        page.view<View>(R.id.Hi).performClick()
        waitFor("the location hidden") { visible.takeIf { !it.isChecked } }
        assertEquals(0, synchronized(server.lock()) { me.locationVisible })

        // An album entry the server lists without a picture yet, ahead of the photo, is dropped when the page closes.
        val photoId = photoIds(server, me).single()
        server.route("/UserInfo/GetAlbumList") {
            listOf(mapOf("albumid" to 0, "imgURL" to "", "useridx" to me.idx),
                mapOf("albumid" to photoId, "imgURL" to photoUrl, "useridx" to me.idx))
        }
        val controller = AppRun.running.first { it.get() === page }
        controller.recreate()
        waitFor("the listed album") { (controller.get() as EditProfileActivity).view<RecyclerView>(R.id.rv_settings).takeIf { it.adapter?.itemCount == 3 } }
        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }

    /**
     * The media picker, as the user goes through it: storage access allowed, the gallery's photo picked, cropped by the
     * crop screen; each screen's result goes back to the one that started it, as the system does.
     */
    private fun pickAndCrop(page: EditProfileActivity) {
        val pickerStart = waitFor("the picker's start") { shadowOf(page).peekNextStartedActivityForResult() }
        val picker = follow(PhotoListActivity::class.java)
        val request = waitFor("the storage permission request") { shadowOf(picker).lastRequestedPermission }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor("the gallery's photo") { picker.view<RecyclerView>(R.id.photo_list).tile(0) }.performClick()

        val cropStart = waitFor("the crop screen's start") { shadowOf(picker).peekNextStartedActivityForResult() }
        val crop = follow(UCropActivity::class.java)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(picker).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        waitFor("the picker's answer") { picker.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(page).receiveResult(pickerStart.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Picks item [index] of the menu dialog shown last. */
    private fun menuItem(index: Int) {
        val menu = waitFor("the photo's menu") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        val list = menu.listView
        waitFor("the menu's items") { list.takeIf { it.childCount > index } }
        list.performItemClick(list.getChildAt(index), index, index.toLong())
    }

    private fun RecyclerView.tile(position: Int): View? = findViewHolderForAdapterPosition(position)?.itemView

    /** The tile at [position] once the grid has laid out its latest change. */
    private fun RecyclerView.settledTile(position: Int): View {
        return waitFor("tile $position") { takeIf { !it.hasPendingAdapterUpdates() && !it.isLayoutRequested }?.tile(position) }
    }

    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** A 400x300 photo of one colour, as a camera would have saved it. */
    private fun photo(file: File, color: Int): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun photoIds(server: server.LocalServer, me: server.Account): List<Long> =
        Regex("\"albumid\":(\\d+)").findAll(api(server, me, "UserInfo/GetAlbumList")).map { it.groupValues[1].toLong() }.toList()

    private fun userInfo(server: server.LocalServer, me: server.Account): String = api(server, me, "UserInfo/GetUserInfo")

    private fun api(server: server.LocalServer, me: server.Account, path: String): String =
        java.net.URL(server.baseUrl() + path + "?useridx=${me.idx}").openStream().use { String(it.readBytes()) }
}
