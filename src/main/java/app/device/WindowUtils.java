/*
 * Applies appearance and placement settings to a Window: status and navigation bar colors, light
 * status-bar icons, edge-to-edge layout, gravity and size. Most of these setters return early on a
 * null argument.
 */
package app.device;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    public static void setLightStatusBar(Window window, boolean light) {
        // Passing true requests dark icons, which suit a light status bar background.
        androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setNavigationBarColor2(Activity mActivity, int color) {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        window.setNavigationBarColor(color);
    }


    public static void setStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.setStatusBarColor(color);
    }


    public static void makeStatusBarTransparent(Window window) {
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        // ORs the new flags into the existing ones so those are kept, and lets content lay out
        // behind the status and navigation bars.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This flag makes the window draw the bar backgrounds, so the transparent color set next
        // takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(window, Color.TRANSPARENT);
    }


    public static void setGravity(Window window, int gravity) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // The attributes are edited in place and only applied when passed back through
        // setAttributes.
        lp.gravity = gravity;
        window.setAttributes(lp);
    }


    public static void setWindowSize(Window window, int width, int height) {
        if (window == null) {
            return;
        }
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

}
