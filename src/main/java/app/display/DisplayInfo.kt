package app.display

import android.app.Activity
import android.content.res.Resources
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Size of the screen in pixels, from the system display metrics, and showing or hiding an
 * activity's system bars.
 */
object DisplayInfo {

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth()

    @JvmStatic
    fun width(): Int = screenWidth()

    @JvmStatic
    fun height(): Int = screenHeight()

    @JvmStatic
    fun hideStatusBar(activity: Activity) = controller(activity).hide(WindowInsetsCompat.Type.statusBars())

    @JvmStatic
    fun showStatusBar(activity: Activity) = controller(activity).show(WindowInsetsCompat.Type.statusBars())

    /**
     * A hidden navigation bar comes back for a moment when the user swipes from the edge.
     */
    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        val controller = controller(activity)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }

    @JvmStatic
    fun showNavigationBar(activity: Activity) = controller(activity).show(WindowInsetsCompat.Type.navigationBars())

    private fun controller(activity: Activity): WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
}
