/*
 * Static helpers for screen size, date formatting, toasts and status bar styling. initStatusBar
 * gives an activity a white status bar with dark icons from API 23, using a reflective window call
 * when isMiui detects any of its properties. setTransparentStatusBar makes a window lay out behind
 * transparent system bars.
 */
package album.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * util for update view
 */
public class ViewUtils {
    /**
     * Uses the real display size, which includes the area of system decorations. Returns -1 when
     * no window manager is available.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) return -1;
        Point point = new Point();
        manager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return -1;
        }
        Point point = new Point();
        manager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat createDateFormat(String format) {
        return new SimpleDateFormat(format);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatNow(String format) {
        return createDateFormat(format).format(new Date());
    }

    /**
     * True if any one of the three properties is present. A failure to read the properties gives
     * false.
     */
    private static boolean isMiui() {
        try {
            final BuildProperties prop = BuildProperties.load();
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (final IOException e) {
            return false;
        }
    }

    private static boolean setMiuiStatusBarDark(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        Class clazz = window.getClass();

        try {
            Class miuiClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag's value is read at run time from a static field, hence the class object
            // passed to getInt.
            Field field = miuiClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(miuiClass);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Passing the flag as the mask changes only that bit: it is set when dark is true and
            // cleared when false.
            setExtraFlags.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void applyStatusBarDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The reflective call runs in addition to the platform flag below, not instead of it.
            if (isMiui()) setMiuiStatusBarDark(activity, true);
            View decorView = activity.getWindow().getDecorView();
            // The light-status-bar flag draws dark icons, so they show on the white bar set by
            // initStatusBar.
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    //transparent status bar
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static void setTransparentStatusBar(Window window) {
        if (window == null) return;

        View decorView = window.getDecorView();
        // The layout flags let content extend under the status and navigation bars while keeping
        // stable insets.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);
        // The window must draw the system bar backgrounds for the transparent status bar color to
        // apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    //setup status bar
    public static void initStatusBar(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
            applyStatusBarDark(activity);
        }
    }

    public static void showToast(Context context, CharSequence text) {
        makeToast(context, text, false);
    }

    static void makeToast(Context context, CharSequence text, boolean instant) {
        // true selects the long duration and false the short one; showToast always passes false.
        Toast.makeText(context, text, instant ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
