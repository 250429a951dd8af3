/*
 * Sets up the wheel-picker library's number picker dialog to draw edge to edge. Construction runs
 * the window setup once: the window extends under the system bars, the navigation bar turns
 * transparent with dark icons, and an insets listener is attached to the content view. Each later
 * insets dispatch calls applyInsetsPadding, which sets the content view's bottom padding so the
 * wheel stays clear of the navigation bar.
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
import res.PickerStyles

class NumberPicker(activity: Activity) :
    com.github.gzuliyujiang.wheelpicker.NumberPicker(activity, PickerStyles.DEFAULT) {

    init {
        val window = window
        // With no window, nothing is configured and the dialog keeps the base class's bar
        // handling.
        if (window != null) {
            // 允许内容延伸到系统栏下方（Edge-to-Edge）
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // 透明导航栏
            window.navigationBarColor = Color.TRANSPARENT

            // Android 10+ 去掉对比度背板
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
     * enableMaskView() is fixed to false for this picker.
     */
    override fun enableMaskView(): Boolean = false

    companion object {
        private fun applyInsetsPadding(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // This replaces the bottom padding rather than adding to it, so repeated dispatches
            // never stack; a 48px bar gives exactly 48px. The insets are returned unconsumed, so
            // child views still receive them.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            return windowInsets
        }
    }
}
