/*
 * String helpers for display: adding the user idx to a URL, minutes text from seconds, stripping
 * characters, a digit check and short count labels. formatCount and its decimal variants all call
 * formatCountWithPattern. It picks ten-thousand and hundred-million units when LanguageManager
 * reports Chinese, and K, M or B otherwise.
 */
package app.device;

import com.blankj.utilcode.util.Utils;
import com.evleto.live.AppHolder;
import com.evleto.live.model.UserSession2;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import app.config.LanguageManager;
import app.res.StringRes;

public class TextFormats {

    public static String appendUserIdx(String url) {
        StringBuilder sb = new StringBuilder(url);
        // Example: a URL with a query such as a?b=1 becomes a?b=1&useridx= followed by the idx; a
        // URL without a query gets ? instead.
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("useridx").append("=").append(UserSession2.get().getIdx());
        return sb.toString();
    }

    public static String formatMinutes(int second) {
        // Integer division drops leftover seconds: 119 gives 1.
        int min = second / 60;
        String content = Utils.getApp().getString(StringRes.duration_minutes, min);
        return content;
    }

    public static String passthrough(String str) {
        return str;
    }

    public static String stripLineBreaksAndSpaces(String str) {
        if (str == null) return "";
        // Removes newlines and turns each ideographic space U+3000 into a plain space.
        return str.replace("\n", "").replace('\u3000', ' ');
    }

    public static String removeNewlines(String str) {
        if (str == null) return "";
        return str.replace("\n", "");
    }

    public static String removeSpecialChars(String str) {
        if (str == null) return "";
        return str.replace("\ufdfd", "");
    }

    public static boolean isAllDigits(String str) {
        // An empty string gives true and null throws; each character is printed to standard output
        // while checking.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }


    /**
     * 把数值大于9999（万）进行转换
     */
    public static String formatCount(long count) {
        return formatCountWithPattern(count, "##");
    }

    public static String formatCountWithPattern(long count, String pattern) {
        String countStr;
        // Counts from 0 to 9999 print as plain digits, and so do negative counts, in both language
        // branches below.
        if (count <= 9999 && count >= 0) {
            countStr = String.valueOf(count);
        } else {
            DecimalFormat df = new DecimalFormat(pattern);
            // DOWN truncates instead of rounding, so a label never shows more than the count.
            df.setRoundingMode(RoundingMode.DOWN);

            if (LanguageManager.isChineseLanguage()) {
                if (count > 9999 && count <= 99999999) {
                    // Example with pattern ##: 12345 / 10000.0 = 1.2345, printed as 1 plus the
                    // ten-thousand unit; with ##.# it becomes 1.2.
                    countStr = df.format(count / 10000.0) + AppHolder.getInstance().getString(StringRes.unit_ten_thousand);
                } else if (count > 99999999) {
                    countStr = df.format(count / 100000000.0) + AppHolder.getInstance().getString(StringRes.unit_hundred_million);
                } else {
                    countStr = String.valueOf(count);
                }
            } else {
                if (count > 9999 && count <= 99999999) {
                    // The K range runs up to 99999999, so 99999999 shows as 99999K with ##, and
                    // 12345 gives 12K.
                    countStr = df.format(count / 1000.0) + "K";
                } else if (count > 99999999 && count <= 999999999) {
                    countStr = df.format(count / 1000000.0) + "M";
                } else if (count > 999999999) {
                    countStr = df.format(count / 1000000000.0) + "B";
                } else {
                    countStr = String.valueOf(count);
                }
            }
        }
        return countStr;
    }

    //保留一位小数
    public static String formatCountOneDecimal(long count) {
        return formatCountWithPattern(count, "##.#");
    }

    public static String formatCountTwoDecimals(long count) {
        return formatCountWithPattern(count, "##.##");
    }

    public static String formatCountThreeDecimals(long count) {
        return formatCountWithPattern(count, "##.###");
    }
}
