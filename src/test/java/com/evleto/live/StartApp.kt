/*
 * Launches the launcher activity against a fresh local server and waits until its first screen has
 * at least one dialog window up. The activity window and every dialog window are then drawn into
 * one bitmap by draw(), which stacks them in list order, and the same windows are walked by
 * printTexts(). The server is closed by use once the picture is written and the texts are printed,
 * or if any step throws.
 */
package com.evleto.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the launcher activity under Robolectric with the local server, leaves it on
 * the first screen, saves target/screenshots/start.png and prints the visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        AppRun.startServer().use {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // mapNotNull drops dialog fragments whose dialog or window is not made yet, and takeIf
            // gives null while the list is empty, so the wait ends only once some dialog window
            // exists.
            val dialogs = waitFor("the first screen") {
                splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .mapNotNull { it.dialog?.window?.decorView }.takeIf { it.isNotEmpty() }
            }
            // The activity window must come first: draw() sizes the bitmap from the first entry
            // and draws it without any offset.
            val windows = listOf(splash.window.decorView) + dialogs
            val file = File("target/screenshots/start.png")
            file.parentFile.mkdirs()
            // PNG is lossless, so the quality argument of 100 has no effect here.
            file.outputStream().use { out -> draw(windows).compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("Screen saved to ${file.absolutePath}; visible texts:")
            windows.forEach { printTexts(it) }
        }
    }

    /**
     * Each dialog is centred across the bitmap and placed vertically by its gravity. For example,
     * at w411dp-h891dp-xxhdpi the root is 1233x2673 px; a 1000x600 centred dialog lands at x
     * 116.5, y 1036.5, and a bottom one at y 2073.
     */
    private fun draw(windows: List<View>): Bitmap {
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEachIndexed { i, window ->
            val gravity = (window.layoutParams as? android.view.WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
            val x = (root.width - window.width) / 2f
            val y = when {
                i == 0 -> 0f
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> (root.height - window.height).toFloat()
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP -> 0f
                else -> (root.height - window.height) / 2f
            }
            // A translucent black layer (alpha 96 of 255) goes over everything drawn so far before
            // each dialog, so lower windows darken once for each dialog above them.
            if (i > 0) canvas.drawColor(Color.argb(96, 0, 0, 0))
            canvas.save()
            // save and restore keep one window's offset from carrying over to the next.
            canvas.translate(if (i == 0) 0f else x, y)
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun printTexts(view: View) {
        // A view that is not shown has no shown descendants, so its whole subtree is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
