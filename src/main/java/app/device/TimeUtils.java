/*
 * Formats times and play durations as text. It formats a millisecond timestamp or the current time
 * by pattern, cuts a date-time string at T, and builds zero-padded hour, minute and second
 * durations from seconds.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String extractDatePart(String dateTime) {
        // Null input throws; empty input returns empty.
        if (dateTime.isEmpty()) return "";

        // 只截取 日期部分
        if (dateTime.contains("T")) {
            // Keeps the text before the first T; a string that starts with T gives an empty
            // string.
            return dateTime.split("T")[0];
        }

        return dateTime;
    }

    /**
     * 格式化给定毫秒时间
     *
     * @param millis  毫秒
     * @param pattern 格式，如 "yyyy-MM-dd HH:mm:ss"
     * @return 格式化后的字符串
     */
    public static String formatTime(long millis, String pattern) {
        // Each call builds a new formatter in the device locale and default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(millis);
    }

    /**
     * 获取当前时间并格式化
     *
     * @param pattern 格式，如 "yyyy-MM-dd"
     * @return 格式化后的字符串
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 格式化系统当前毫秒时间
     *
     * @param pattern 格式
     * @return 格式化后的字符串
     */
    public static String formatCurrentMillis(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    public static String getTodayDate() {
        return formatNow("yyyy-MM-dd");
    }

    public static String formatDuration(long time) {
        return formatDurationWithHours(time, true);
    }
    /**
     * 格式化播放时长
     * @param rcTime 秒
     */
    public static String formatDurationWithHours(long rcTime, boolean isShowHour) {
        long hour = rcTime / (3600);
        long mins = (rcTime / 60) % 60;
        long secs = rcTime % 60;

        StringBuilder sb = new StringBuilder();
        // Hours show when asked for or when non-zero. A long time gets more hour digits: 360000 s
        // gives 100:00:00.
        if (isShowHour || hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour).append(":");
        }
        if (mins < 10) {
            sb.append("0");
        }
        sb.append(mins).append(":");
        if (secs < 10) {
            sb.append("0");
        }
        // Example: 3725 s gives 01:02:05; with isShowHour false, 125 s gives 02:05.
        sb.append(secs);
        return sb.toString();
    }
}
