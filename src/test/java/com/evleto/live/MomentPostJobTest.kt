package com.evleto.live

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserProfileBinding5
import app.live.ui.ReplyDialogFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.DynamicDetailActivity
import com.evleto.live.component.view.PictureView
import com.example.album.activity.PhotoListActivity
import fragment.AddDynamicDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A user posts a moment with photos ticked in the media picker from the moments tab and comments on
 * it; the server keeps both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentPostJobTest {

    @Test
    fun postAMomentAndCommentOnIt() = AppRun.startServer().use { server ->
        val poster = server.accounts().create("13800000041", "secret41").apply { nickname = "Poster Cy" }
        DeviceMedia.install()
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        for (id in 1L..7L) { // one photo more than a moment takes
            val file = File(camera, "lake$id.jpg")
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            DeviceMedia.rows += mapOf("_id" to id, "_data" to file.path, "bucket_id" to 1L, "bucket_display_name" to "Camera",
                "width" to 40, "height" to 30, "mime_type" to "image/jpeg")
        }
        // A second folder with the same name, elsewhere on the device.
        val card = File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera").apply { mkdirs() }, "card.jpg")
        card.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        DeviceMedia.rows += mapOf("_id" to 8L, "_data" to card.path, "bucket_id" to 2L, "bucket_display_name" to "Camera",
            "width" to 40, "height" to 30, "mime_type" to "image/jpeg")
        val main = LoginForms.loginWithPassword(poster.idx.toString(), "secret41")
        main.view<View>(R.id.tab_dynamic).performClick()

        // The post form sends the text and the photos picked on the device; the feed, reloaded
        // from the server, shows the new moment with its photo.
        main.view<View>(R.id.add_dynamic).performClick()
        val form = main.dialogWindow(AddDynamicDialog::class.java)
        form.findViewById<EditText>(R.id.inputText).setText("First day at the lake")

        // The photo button opens the picker on the device's photos; the grid's ticks pick six, a seventh is refused.
        form.findViewById<View>(R.id.addMomentPhotos).performClick()
        val pickerStart = waitFor("the picker's start") { shadowOf(main).peekNextStartedActivityForResult() }
        val picker = AppRun.follow(PhotoListActivity::class.java)
        val request = waitFor("the storage permission request") { shadowOf(picker).lastRequestedPermission }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val grid = picker.findViewById<RecyclerView>(R.id.photo_list)
        // The folder list keeps the two Camera folders apart, after the folder of every photo.
        waitFor("the photos") { grid.findViewHolderForAdapterPosition(0) }
        picker.findViewById<View>(R.id.toolbar_title).performClick()
        val folders = waitFor("the folder list") { picker.supportFragmentManager.findFragmentByTag("SelectionFragment") as DialogFragment? }
        assertEquals(3, waitFor("the folders") { folders.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter }.itemCount)
        folders.dismiss()
        for (i in 0 until 7) waitFor("photo $i") { grid.findViewHolderForAdapterPosition(i)?.itemView }.findViewById<View>(R.id.tick_image).performClick()
        assertEquals("You can select up to 6", ShadowToast.getTextOfLatestToast())
        shadowOf(picker).clickMenuItem(R.id.done)
        shadowOf(main).receiveResult(pickerStart.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val picked = form.findViewById<RecyclerView>(R.id.resultList)
        waitFor("the picked pictures in the form") {
            picked.takeIf { it.childCount == 6 }?.getChildAt(0)?.findViewById<PictureView>(R.id.pictureView)?.takeIf { it.height > 0 && it.hierarchy.hasImage() }
        }
        form.findViewById<View>(R.id.addMomentPost).performClick()
        val row = waitFor("the new moment in the feed") {
            find(main.window.decorView, text("First day at the lake"))?.parent as ViewGroup?
        }
        val picture = DataBindingUtil.findBinding<UserProfileBinding5>(row)!!.avatarSeven
        waitFor("the photo in the moment") { picture.takeIf { it.hierarchy.hasImage() && whole(it) } }

        // A comment goes to the server; the row shows it, and so does the moment's page, read back from the server.
        row.findViewById<View>(R.id.comment).performClick()
        val reply = main.dialogWindow(ReplyDialogFragment::class.java)
        reply.findViewById<EditText>(R.id.editText).setText("What a view")
        reply.findViewById<View>(R.id.replySend).performClick()
        waitFor("the comment under the moment") { find(row, text("Poster Cy: What a view")) }
        row.performClick()
        val detail = AppRun.follow(DynamicDetailActivity::class.java)
        waitFor("the comment on the moment's page") { find(detail.window.decorView, text("Poster Cy: What a view")) }
        waitFor("the photo on the moment's page") { find(detail.window.decorView) { it.id == R.id.iv_photo1 && whole(it) } }
        Unit
    }

    /** The shown window of the dialog fragment of class [cls] that some screen of this activity opened. */
    private fun FragmentActivity.dialogWindow(cls: Class<out DialogFragment>): View = waitFor("a ${cls.simpleName}") {
        fun search(fragments: List<Fragment>): DialogFragment? = fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.takeIf { d -> cls.isInstance(d) && d.dialog?.isShowing == true }
                ?: search(it.childFragmentManager.fragments)
        }
        search(supportFragmentManager.fragments)?.dialog?.window?.decorView
    }

    /** Whether [v] shows whole, not cut by the views around it. */
    private fun whole(v: View): Boolean = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height }

    private fun text(t: String): (View) -> Boolean = { it is TextView && it.text.toString() == t }

    /** A shown view under [v] matching [p]. */
    private fun find(v: View, p: (View) -> Boolean): View? {
        if (v.isShown && p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }
}
