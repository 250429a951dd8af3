package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the last collected ids in the app's private preferences, so they can be read without
 * asking the vendor service again.
 */
final class IdStore {
    private static IdStore instance;
    private final SharedPreferences prefs;

    private IdStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("device_ids", Context.MODE_PRIVATE);
    }

    static synchronized IdStore getInstance(Context context) {
        if (instance == null) {
            instance = new IdStore(context);
        }
        return instance;
    }

    /**
     * The stored ids under "oaid", "aaid", "vaid", "udid" and "supported". Ids never stored are
     * left out, so the map is empty before the first save. Each call returns a new map.
     */
    HashMap<String, Object> getCachedIds() {
        HashMap<String, Object> ids = new HashMap<>();
        for (String key : new String[]{"oaid", "aaid", "vaid", "udid"}) {
            String value = prefs.getString(key, null);
            if (value != null) {
                ids.put(key, value);
            }
        }
        if (prefs.contains("supported")) {
            ids.put("supported", prefs.getBoolean("supported", false));
        }
        return ids;
    }

    void saveIds(String oaid, String aaid, String vaid, String udid, boolean supported) {
        prefs.edit()
                .putString("oaid", oaid)
                .putString("aaid", aaid)
                .putString("vaid", vaid)
                .putString("udid", udid)
                .putBoolean("supported", supported)
                .apply();
    }
}
