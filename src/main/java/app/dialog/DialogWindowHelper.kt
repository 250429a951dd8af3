package app.dialog

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

object DialogWindowHelper {

    /**
     * mode is one of WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_*; the caller writes
     * params back to the window.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun setCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
        params.layoutInDisplayCutoutMode = mode
    }
}
