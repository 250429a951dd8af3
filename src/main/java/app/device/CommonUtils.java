/*
 * Static, stateless helpers that accept null without failing: they stop running animators, dispose
 * live RxJava subscriptions, cancel pending tasks, test strings and lists for emptiness, merge
 * lists and turn color ints into usable values. dispose, isValid and the isNot variants only
 * delegate to another helper.
 */
package app.device;

import android.animation.Animator;
import android.graphics.Color;

import com.evleto.live.AppHolder;

import java.util.List;

import task.PendingTask;

public class CommonUtils {


    /**
     * A null array is ignored, and null entries and animators that are not running are skipped, so
     * cancel() only reaches running ones.
     */
    public static void cancelAnimators(Animator... animators) {
        if (animators == null) {
            return;
        }
        for (Animator animator : animators) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }


    public static void disposeAll(io.reactivex.rxjava3.disposables.Disposable... subscription) {
        if (subscription == null || subscription.length == 0) {
            return;
        }

        // Null and already disposed subscriptions are skipped, so repeating the call on the same
        // set does nothing more.
        for (io.reactivex.rxjava3.disposables.Disposable sub : subscription) {
            if (sub != null && !sub.isDisposed()) {
                sub.dispose();
            }
        }
    }


    //int to String #000000
    public static String colorToHex(int color) {
        // Pads the hex digits on the left from the template: 0xFF gives "ff", substring(0, 5) is
        // "#0000", and the result is "#0000ff". Only values whose hex form has at most six digits
        // fit the template.
        String hex = Integer.toHexString(color);

        String colorStr = "#000000";
        return colorStr.substring(0, 7 - hex.length()) + hex;
    }

    public static int getDrawableId(String id) {
        return AppHolder.getInstance()
                .getResources()
                .getIdentifier(id, "drawable", "com.js.ls");
    }


    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }


    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }


    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }


    public static <T> boolean isNotEmptyList(List<T> list) {
        return !isListEmpty(list);
    }


    public static <T> void addAllDistinct(List<T> original, List<T> addition) {
        if (original == null || addition == null) {
            return;
        }

        // contains() compares with equals() and scans the list each time. An item repeated inside
        // addition is added once, because its first copy is already present when the next copy is
        // checked.
        for (T obj : addition) {
            if (original.contains(obj)) {
                continue;
            }
            original.add(obj);
        }
    }

    /**
     * 0xFF0000 becomes "#ff0000", which Color.parseColor reads as opaque red, 0xFFFF0000.
     */
    public static int parseColor(int colorHex) {
        return Color.parseColor(CommonUtils.colorToHex(colorHex));
    }

    public static void dispose(io.reactivex.rxjava3.disposables.Disposable subscription) {
        disposeAll(subscription);
    }

    public static boolean isValid(CharSequence str) {
        return isNotEmpty(str);
    }

    /**
     * Cancels a task from scheduler.Scheduler; a null task does nothing.
     */
    public static void cancelTask(PendingTask task) {
        if (task != null) {
            task.cancel();
        }
    }
}
