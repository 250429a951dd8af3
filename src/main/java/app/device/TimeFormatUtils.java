/*
 * Converts between date strings, Date objects and epoch milliseconds with SimpleDateFormat in the
 * default locale and time zone. It also turns times into display text: relative phrases from app
 * string resources, clock-style durations, and ISO-8601 timestamps. Parsing goes through
 * parseToMillis and formatting through formatMillis, so a string that fails to parse becomes 0 and
 * is then shown as the epoch start. Each call builds its own formatter, so no formatter state is
 * shared between calls or threads.
 */
package app.device;

import com.blankj.utilcode.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.res.StringRes;

public class TimeFormatUtils {

    /**
     * Returns 0 when the text does not match the pattern, and callers cannot tell that apart from
     * a real epoch time.
     */
    public static long parseToMillis(String timeStr, String pattern) {
        DateFormat inputFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = inputFormat.parse(timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }


    public static String formatNow(String pattern) {
        long millis = System.currentTimeMillis();

        return formatMillis(millis, pattern);
    }

    /**
     * 格式化毫秒为相对时间描述
     *
     * @param time 毫秒
     * @return 相对时间字符串
     */
    public static String formatRelativeTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future gives a negative diff, so it is shown as a full date rather than as
        // relative text.
        if (diff < 0) {
            return formatMillis(time, Utils.getApp().getString(StringRes.date_format));
        } else if (diff < 60 * 1000) { // 小于1分钟
            return Utils.getApp().getString(StringRes.just_now);
        } else if (diff < 60 * 60 * 1000) { // 小于1小时
            // Counts are truncated. For example, 90,000 ms ago gives minutes = 1, and 3,599,999 ms
            // still gives 59 minutes.
            long minutes = diff / 1000 / 60;
            return Utils.getApp().getString(StringRes.minutes_ago, minutes);
        } else if (diff < 24 * 60 * 60 * 1000) { // 小于1天
            long hours = diff / 1000 / 60 / 60;
            return Utils.getApp().getString(StringRes.hours_ago, hours);
        } else if (diff < 7 * 24 * 60 * 60 * 1000) { // 小于7天
            long days = diff / 1000 / 60 / 60 / 24;
            return Utils.getApp().getString(StringRes.days_ago, days);
        } else {
            return formatMillis(time, Utils.getApp().getString(StringRes.date_format));
        }
    }

    public static String formatIsoRelativeTime(String isoTime) {
        String pattern;
        // A "+" means an offset follows the milliseconds, which the Z pattern reads; without one
        // the time is taken in the default zone.
        if (isoTime.contains("+")) {
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        } else {
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        }

        long millis = parseToMillis(isoTime, pattern);

        return formatRelativeTime(millis);
    }

    public static String formatIsoTime(String isoTime) {
        // A null input gives an empty string instead of a formatted time.
        if (isoTime == null) {
            return "";
        }
        String pattern;
        if (isoTime.contains("+")) {
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        } else {
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        }

        long millis = parseToMillis(isoTime, pattern);

        return formatMillis(millis, Utils.getApp().getString(StringRes.yesterday_hh_mm_am_pm));
    }


    /**
     * 格式化分秒
     *
     * @param second 秒
     * @return 分：秒
     */
    public static String formatSecondsAsClock(int second) {
        // Minutes are not capped at 59, and ":00" is always appended. For example, 125 gives
        // "02:05:00" and 3600 gives "60:00:00".
        int min = second / 60;
        second = second % 60;
        StringBuilder sb = new StringBuilder();
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min).append(":");
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second).append(":00");
        return sb.toString();
    }

    /**
     * 格式化小时分钟
     *
     * @param second 秒
     * @return 时：分
     */
    public static String formatDurationClock(long second) {
        // Seconds are dropped and hours do not wrap at 24. For example, 3725 gives hours 1 and
        // minutes 2, so "01:02".
        long hours = second / 3600;
        long min = second / 60 % 60;
        StringBuilder sb = new StringBuilder();
        if (hours < 10) {
            sb.append("0");
        }
        sb.append(hours).append(":");
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        return sb.toString();
    }

    /**
     * 格式化毫秒时间
     *
     * @param millis  毫秒
     * @param pattern 格式
     * @return 格式化后的时间字符串
     */
    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    public static String timestamp2Date(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatCurrentDate(String pattern) {
        return formatNow(pattern);
    }
}
