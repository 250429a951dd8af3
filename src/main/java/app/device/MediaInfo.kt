package app.device

import android.app.Activity
import android.os.Environment

/**
 * Storage state and sizes for media, and the reset of the app's media playback.
 */
object MediaInfo {

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun isExternalStorageAvailable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * Stops whatever sound the app is playing; the activity may be null.
     */
    @JvmStatic
    fun reset(activity: Activity?) {
        MediaPlayerHelper.stop()
    }
}
