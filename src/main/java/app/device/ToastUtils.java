/*
 * Shows short or long toasts, optionally centered, from any thread. Public entry points go through
 * runOnMainThread, which calls an internal method that cancels the previous toast and builds a new
 * one. The static toast field holds the toast currently shown, so a new message replaces the last
 * one instead of queuing behind it.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.evleto.live.AppHolder;

/**
 * Toast 弹出辅助
 */

public class ToastUtils {

    /**
     * Only read and written on the main thread, because every write goes through runOnMainThread.
     */
    private static Toast toast;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void showToastInternal(boolean isLongToast, CharSequence message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppHolder.getInstance(), message, isLongToast
                ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setDuration(isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }


    private static void showCenterToastInternal(boolean isLongToast, CharSequence message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppHolder.getInstance(), message, isLongToast
                ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    private static void runOnMainThread(Runnable r) {
        // On the main thread the toast is shown at once. From other threads it is posted to the
        // main handler, since a toast needs a looper thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }


    public static void showResToast(int resId) {
        showResToastWithLength(resId, false);
    }


    public static void showResToastWithLength(int resId, boolean isLongToast) {
        // The string resource is resolved on the caller's thread, before the switch to the main
        // thread.
        showToastWithLength(AppHolder.getInstance().getString(resId), isLongToast);
    }


    public static void showToast(CharSequence message) {
        showToastWithLength(message, false);
    }


    public static void showToastWithLength(CharSequence message, boolean isLongToast) {
        runOnMainThread(() -> showToastInternal(isLongToast, message));
    }


    public static void showCenterToast(CharSequence message) {
        showCenterToastWithLength(message, false);
    }


    public static void showCenterToastWithLength(CharSequence message, boolean isLongToast) {
        runOnMainThread(() -> showCenterToastInternal(isLongToast, message));
    }

    public static void show(CharSequence message) {
        showToast(message);
    }


    public static void show(int resId) {
        showResToast(resId);
    }

}
