package com.evleto.live

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.UserProfileBinding5
import app.live.ui.ReplyDialogFragment
import app.media.MediaItem
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.DynamicDetailActivity
import fragment.AddDynamicDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** J83, J85: a user posts a moment from the moments tab and comments on it; the server keeps both. */
@RunWith(RobolectricTestRunner::class)
class MomentPostJobTest {

    @Test
    fun postAMomentAndCommentOnIt() = AppRun.startServer().use { server ->
        val poster = server.accounts().create("13800000041", "secret41").apply { nickname = "Poster Cy" }
        val main = LoginForms.loginWithPassword(poster.idx.toString(), "secret41")
        main.view<View>(R.id.tab_dynamic).performClick()

        // J83: the post form sends the text and a photo the device hands back from the picker; the feed, reloaded
        // from the server, shows the new moment with its photo.
        main.view<View>(R.id.add_dynamic).performClick()
        val form = main.dialogWindow(AddDynamicDialog::class.java)
        form.findViewById<EditText>(R.id.inputText).setText("First day at the lake")
        form.findViewById<View>(R.id.addMomentPhotos).performClick()
        val picker = waitFor("the media picker") { shadowOf(main).nextStartedActivityForResult }
        val photo = File(main.cacheDir, "lake.png").apply { ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path))))
        form.findViewById<View>(R.id.addMomentPost).performClick()
        val row = waitFor("the new moment in the feed") {
            find(main.window.decorView, text("First day at the lake"))?.parent as ViewGroup?
        }
        val picture = DataBindingUtil.findBinding<UserProfileBinding5>(row)!!.avatarSeven
        waitFor("the photo in the moment") { picture.takeIf { it.hierarchy.hasImage() && whole(it) } }

        // J85: a comment goes to the server; the row shows it, and so does the moment's page, read back from the server.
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
