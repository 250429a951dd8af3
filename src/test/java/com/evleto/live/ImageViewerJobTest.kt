/*
 * Sends a generated photo in a chat, opens it in the image viewer, zooms it and saves it. The
 * picker is bypassed by answering its result intent by hand. The upload is awaited through the
 * row's status indicator. The zoom is measured as the image matrix's x scale before and after a
 * synthetic double tap. Because that animation runs on the main looper's clock, the test advances
 * the clock and runs tasks itself. The save is checked by its toast text and by a non-empty IMG_
 * file in the app's Pictures directory.
 */
package com.evleto.live

import album.ui.ImageViewerDialog
import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.media.MediaItem
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.LoginForms.view
import com.example.album.view.ZoomImageView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A chat photo opens in the full-screen viewer, zooms on a double tap and is saved to the device. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerJobTest {

    @Test
    fun viewZoomAndSave() {
        AppRun.startServer().use { server ->
            val bo = server.accounts().create("13800000142", "secret142").apply { nickname = "Viewer Bo" }
            ChatScreens.post(server, bo, "Bo's gallery moment")
            val ann = server.accounts().create("13800000141", "secret141")
            val main = LoginForms.loginWithPassword(ann.idx.toString(), "secret141")
            val chat = ChatScreens.openChat(main, bo, "Bo's gallery moment")

            // A photo sent in the chat (the picker's answer handed back as the device would).
            chat.view<View>(R.id.ivImage).performClick()
            // This is null until the chat has started an activity for a result. The returned
            // record's intent is needed by receiveResult below.
            val picker = waitFor("the media picker") { shadowOf(chat).nextStartedActivityForResult }
            val photo = File(chat.cacheDir, "DCIM_0002.jpg")
            // A solid-colour 320×240 JPEG is written into the cache. The MediaItem below declares
            // the same width and height.
            ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).apply {
                for (x in 0 until 320) for (y in 0 until 240) setRGB(x, y, 0x3366CC)
            }, "jpg", photo)
            val picked = Intent().putParcelableArrayListExtra("selectPhotoList",
                arrayListOf(MediaItem(photo.path).apply { setWidth(320); setHeight(240) }))
            // The result is handed back as RESULT_OK with the selectPhotoList extra, as the
            // picker's answer.
            shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked)
            val list = chat.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            val row = waitFor("the photo sent") {
                // The row is taken as the view two parents above the ivImage found in the list.
                find(list) { it.id == R.id.ivImage }?.parent?.parent as View?
            }
            waitFor("the photo uploaded") {
                // The photo counts as uploaded once the row's indicator is shown and its drawable
                // is at level 0.
                row.findViewById<com.evleto.live.component.view.ChatStatusView>(R.id.indicatorView)!!.takeIf { it.isShown && it.drawable.level == 0 }
            }

            // Tapped, it opens in the viewer.
            row.findViewById<View>(R.id.ivImage)!!.performClick()
            val viewer = waitFor("the image viewer") { Screens.fragment(chat.supportFragmentManager, ImageViewerDialog::class.java)?.dialog }
            val image = waitFor("the photo in the viewer") {
                // The check for width > 0 waits until the ZoomImageView is laid out, so the fitted
                // scale read next is not taken from an unsized view.
                find(viewer.window!!.decorView) { it is ZoomImageView && it.drawable != null && it.width > 0 } as ZoomImageView?
            }
            val fitted = scale(image)
            doubleTap(image)
            // The zoom animates frame by frame on the main thread's clock: let frames pass until it settles.
            repeat(100) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16))
                // Each pass advances the clock by 16 ms and runs one main-looper task: 100 passes
                // give 1.6 s.
                shadowOf(Looper.getMainLooper()).runOneTask()
            }
            // The zoomed x scale must be more than double the fitted one. For example, a fitted
            // 0.5 needs more than 1.0.
            assertTrue(scale(image) > fitted * 2)

            Screens.wordsOn(viewer.window!!.decorView, R.id.save_button to "Save")
            viewer.window!!.decorView.findViewById<View>(R.id.save_button)!!.performClick()
            // A File with an empty child name is the Pictures directory itself. The toast must
            // name exactly that path.
            val saved = File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "")
            waitFor("the saved notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Image saved to ${saved.absolutePath}" } }
            assertTrue(saved.listFiles()!!.any { it.name.startsWith("IMG_") && it.length() > 0 })
        }
    }

    /**
     * getValues fills the nine values of the 3×3 matrix; MSCALE_X picks the horizontal scale.
     */
    private fun scale(v: ZoomImageView): Float = FloatArray(9).also { v.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun doubleTap(v: View) {
        // Both taps hit the view's centre, at the same point.
        val x = v.width / 2f
        val y = v.height / 2f
        val t = SystemClock.uptimeMillis()
        // The first tap goes down at t and up at t+50, the second at t+150 and t+200. That leaves
        // a 100 ms gap between them, inside the platform's default 300 ms double-tap timeout.
        for ((down, up) in listOf(t to t + 50, t + 150 to t + 200)) {
            // MotionEvent.obtain takes the down time first and the event time second. Each
            // ACTION_UP uses the tap's down time with its later event time.
            v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            v.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0))
        }
    }
}
