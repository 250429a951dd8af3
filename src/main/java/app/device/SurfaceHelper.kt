package app.device

import android.graphics.Color
import android.view.Surface

/**
 * Paints a surface black so it no longer shows the last frame, then releases the Surface object.
 */
object SurfaceHelper {

    @JvmStatic
    fun clear(surface: Surface) {
        try {
            val canvas = surface.lockCanvas(null)
            canvas.drawColor(Color.BLACK)
            surface.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            surface.release()
        }
    }
}
