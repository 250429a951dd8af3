/*
 * Static time-window checks for taps, kept in process-wide fields shared by all callers.
 * isRapidClick, isClickAllowed and isFastClick all go through isClickWithin. isFifthClick reads
 * and writes the same lastClickTime, while isDoubleClick keeps its own timestamp.
 */
package app.device;

public class ClickThrottle {
    private static long lastClickTime = 0;
    private static long lastDebounceTime = 0;
    private static int clickCount = 0;

    /**
     * 判断是否为快速点击
     */
    public static boolean isRapidClick() {
        return isClickWithin(600);
    }

    /**
     * 防抖
     * @return true-2秒内有双击，　false-没有双击
     */
    public static boolean isDoubleClick() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long millis = Math.abs(currentTimeMillis - lastDebounceTime);

        if (millis < 2000) {
            return true;
        }
        // Only an accepted call moves the window, so repeated taps inside 2000 ms keep measuring
        // from the last accepted one.
        lastDebounceTime = currentTimeMillis;
        return false;
    }

    /**
     * 判断是否为五次连续点击
     */
    public static boolean isFifthClick() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long millis = Math.abs(currentTimeMillis - lastClickTime);

        if (millis < 1000) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        lastClickTime = currentTimeMillis;

        // True only on exactly the fifth tap, with each tap under 1000 ms after the one before; a
        // sixth quick tap gives false.
        if (clickCount == 5) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否在指定毫秒内连续点击
     */
    public static boolean isClickWithin(long ms) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long millis = Math.abs(currentTimeMillis - lastClickTime);

        if (millis < ms) {
            return true;
        }
        // Rejected taps leave the timestamp alone. With the last accepted tap at 0 ms and a window
        // of 600, a tap at 500 gives true and a tap at 700 gives false and restarts the window
        // there.
        lastClickTime = currentTimeMillis;
        return false;
    }

    public static boolean isFastClick() {
        return isRapidClick();
    }

    /**
     * The opposite of isRapidClick: true when no click came within the last 600 ms.
     */
    public static boolean isClickAllowed() {
        return !isRapidClick();
    }
}
