/*
 * Configures the wheel-picker library's option picker dialog to draw edge to edge, in the same way
 * as the number picker in this package. The window setup runs once at construction. After that,
 * each insets dispatch on the content view calls applyInsetsPadding, which gives the view a bottom
 * padding equal to the system-bar inset.
 */
package com.evleto.live.component.df

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import res.PickerStyles

class SinglePicker(activity: Activity) :
    OptionPicker(activity, PickerStyles.DEFAULT) {

    init {
        val window = window
        if (window != null) {
            // 允许内容延伸到系统栏下方（Edge-to-Edge）
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // 透明导航栏
            window.navigationBarColor = Color.TRANSPARENT

            // Android 10+ 去掉对比度背板
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // These setters exist only from API 29, hence the version check; older releases
                // skip them.
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }

            // 深色状态栏/导航栏图标
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = true
            insetsController.isAppearanceLightNavigationBars = true

            // 按系统栏 Inset 给 getContentView() 返回的视图加底部内边距
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { v, insets ->
                applyInsetsPadding(v, insets)
            }
        }
    }

    /**
     * Returns false, so the base picker is told not to enable its mask view.
     */
    override fun enableMaskView(): Boolean = false

    companion object {
        private fun applyInsetsPadding(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left, top and right padding are kept, and only the bottom padding takes the
            // system-bar inset.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            return windowInsets
        }
    }
}
