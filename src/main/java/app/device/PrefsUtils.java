/*
 * Static typed getters and setters over the default SharedPreferences of the application context
 * from AppHolder. The preferences object is created lazily on first use, and one Editor is shared
 * by every write. The plain puts save with commit, the *2 puts save with apply, and the *2 getters
 * are the same as the plain ones.
 */
package app.device;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evleto.live.AppHolder;

public class PrefsUtils {

    /**
     * Set on the first access and kept for the life of the process.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private PrefsUtils() {
    }

    /**
     * Created by the first write and reused for every later one; the editor stages changes until
     * commit or apply saves them.
     */
    private static SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once prefs is set, and the test
     * inside the lock keeps two threads from both creating it.
     */
    private static SharedPreferences prefs() {
        if (prefs == null) {
            synchronized (PrefsUtils.class) {
                if (prefs == null) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(AppHolder.getInstance());
                }
            }
        }
        return prefs;
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        // Getters return defValue when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putFloat(String key, float value) {
        // commit writes to disk before returning and reports success as a boolean, which is
        // ignored here.
        editor().putFloat(key, value).commit();
    }

    public static void putInt(String key, int value) {
        editor().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        editor().putLong(key, value).commit();
    }

    public static void putString(String key, String value) {
        editor().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value).commit();
    }

    /**
     * This is getString under another name; the other *2 getters below also delegate to the plain
     * ones.
     */
    public static String getValue(String key, String defValue) {
        return getString(key, defValue);
    }

    public static float getFloat2(String key, float defValue) {
        return getFloat(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        return getLong(key, defValue);
    }

    public static String getString2(String key, String defValue) {
        return getString(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    /**
     * The *2 puts write with apply(): the value is visible at once and reaches the disk in the
     * background, so they may be called on the UI thread.
     */
    public static void putFloat2(String key, float value) {
        editor().putFloat(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        editor().putInt(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        editor().putLong(key, value).apply();
    }

    public static void putString2(String key, String value) {
        editor().putString(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        editor().putBoolean(key, value).apply();
    }
}
