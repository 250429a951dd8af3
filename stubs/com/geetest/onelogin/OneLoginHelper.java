// Stand-in for Geetest OneLogin's com.geetest.onelogin.OneLoginHelper (carrier one-tap sign-in).
// It answers as a device on which carrier sign-in is not available (no SIM with a supported
// carrier, no mobile data): every request fails, on the main thread, with status 500, so the
// project's other sign-in paths are used.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AbstractOneLoginListener oneLoginListener;

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context) {
        return this;
    }

    /** Registers the app id and starts pre-fetching; nothing can be fetched here. */
    public void register(String appId, int timeout) {
    }

    public void requestToken(AbstractOneLoginListener listener) {
        oneLoginListener = listener;
        handler.post(() -> {
            AbstractOneLoginListener l = oneLoginListener;
            if (l != null) {
                l.onResult(unavailable());
            }
        });
    }

    public void requestSecurityPhone(SecurityPhoneListener listener) {
        handler.post(() -> listener.onFailed(unavailable()));
    }

    public void removeOneLoginListener() {
        oneLoginListener = null;
    }

    private static JSONObject unavailable() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", 500);
            json.put("errorCode", -1);
            json.put("msg", "carrier sign-in is not available on this device");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
