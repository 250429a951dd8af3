package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings

/**
 * dp / px conversion and screen metrics, read from the system display metrics. Results in pixels
 * are rounded to the nearest whole pixel.
 */
object DensityUtil {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun px2dp(context: Context?, px: Int): Int {
        val scale = context?.resources?.displayMetrics?.density ?: density
        return (px / scale + 0.5f).toInt()
    }

    /**
     * Height of the status bar in pixels, or 0 when the system defines none.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()

    /**
     * The status bar height converted to dp, as web pages read it from the user agent.
     */
    @JvmStatic
    fun statusBarHeight(context: Context?, screenHeight: Int): Int = px2dp(context, getStatusBarHeight())

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * The Android id of this device; an empty string when it can't be read.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    /**
     * True when the build looks like an emulator image.
     */
    @JvmStatic
    fun checkEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk")
}
