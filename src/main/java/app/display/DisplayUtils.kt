package app.display

import app.device.DensityUtil

/**
 * dp conversion and screen width; see DensityUtil and DisplayInfo.
 */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtil.dp2px(dp)

    @JvmStatic
    fun screenWidth(): Int = DisplayInfo.screenWidth()
}
