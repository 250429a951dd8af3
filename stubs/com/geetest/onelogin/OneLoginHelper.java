// Stand-in for Geetest OneLogin's com.geetest.onelogin.OneLoginHelper (carrier one-tap sign-in).
// It answers as a device with mobile data and a SIM whose carrier supports sign-in. The SIM's number is the system
// property onelogin.phone (default 13800000000); its carrier (CM China Mobile, CU China Unicom, CT China Telecom)
// follows from the number's first three digits. register() pre-fetches: afterwards requestSecurityPhone gives the
// masked number and the carrier. requestToken asks the carrier's gateway (the system property onelogin.gateway, an
// http base URL; the local server sets it and serves onelogin/v1/token) for a fresh token for the SIM's number and
// hands {status 200, process_id, token, authcode} to the listener; the app's server resolves the token to the number
// with the carrier. Without a SIM (onelogin.phone set to "") or with a number of no supported carrier, every request
// fails with status 500, as on a device where carrier sign-in is not available. Listeners are called on the main
// thread.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class OneLoginHelper {

    /** The SIM's phone number; "" for a device without a SIM. */
    public static final String PHONE_PROPERTY = "onelogin.phone";
    public static final String DEFAULT_PHONE = "13800000000";
    /** The carrier gateway's base URL, for example "http://127.0.0.1:8080/". */
    public static final String GATEWAY_PROPERTY = "onelogin.gateway";

    private static final List<String> CHINA_MOBILE = Arrays.asList("134", "135", "136", "137", "138", "139", "147",
            "150", "151", "152", "157", "158", "159", "172", "178", "182", "183", "184", "187", "188", "195", "197", "198");
    private static final List<String> CHINA_UNICOM = Arrays.asList("130", "131", "132", "145", "155", "156", "166",
            "167", "171", "175", "176", "185", "186", "196");
    private static final List<String> CHINA_TELECOM = Arrays.asList("133", "149", "153", "173", "174", "177", "180",
            "181", "189", "190", "191", "193", "199");

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AbstractOneLoginListener oneLoginListener;
    private String appId;
    /** The SIM's number as the last pre-fetch found it, or null when none succeeded. */
    private String prefetchedPhone;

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

    /** Registers the app id and pre-fetches the SIM's number and carrier. */
    public void register(String appId, int timeout) {
        this.appId = appId;
        String phone = simPhone();
        prefetchedPhone = operator(phone) == null ? null : phone;
    }

    public void requestToken(AbstractOneLoginListener listener) {
        oneLoginListener = listener;
        String phone = prefetchedPhone;
        if (phone == null || !phone.equals(simPhone())) {
            deliver(unavailable());
            return;
        }
        String appId = this.appId;
        Thread request = new Thread(() -> deliver(fetchToken(appId, phone)), "OneLogin token");
        request.setDaemon(true);
        request.start();
    }

    public void requestSecurityPhone(SecurityPhoneListener listener) {
        String phone = prefetchedPhone;
        if (phone == null || !phone.equals(simPhone())) {
            handler.post(() -> listener.onFailed(unavailable()));
            return;
        }
        String masked = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        String operator = operator(phone);
        handler.post(() -> listener.onSuccess(masked, operator));
    }

    public void removeOneLoginListener() {
        oneLoginListener = null;
    }

    private void deliver(JSONObject result) {
        handler.post(() -> {
            AbstractOneLoginListener l = oneLoginListener;
            if (l != null) {
                l.onResult(result);
            }
        });
    }

    private static String simPhone() {
        return System.getProperty(PHONE_PROPERTY, DEFAULT_PHONE).trim();
    }

    /** CM, CU or CT for an 11-digit number of that carrier, otherwise null. */
    private static String operator(String phone) {
        if (!phone.matches("1\\d{10}")) return null;
        String prefix = phone.substring(0, 3);
        if (CHINA_MOBILE.contains(prefix)) return "CM";
        if (CHINA_UNICOM.contains(prefix)) return "CU";
        if (CHINA_TELECOM.contains(prefix)) return "CT";
        return null;
    }

    /** Asks the carrier's gateway for a token for the number: status 200 with the token, or a failure. */
    private static JSONObject fetchToken(String appId, String phone) {
        String gateway = System.getProperty(GATEWAY_PROPERTY);
        if (gateway == null || gateway.isEmpty()) {
            return failure(-2, "the carrier's gateway cannot be reached");
        }
        try {
            URL url = new URL(gateway.endsWith("/") ? gateway + "onelogin/v1/token" : gateway + "/onelogin/v1/token");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "app_id=" + URLEncoder.encode(appId == null ? "" : appId, "UTF-8")
                    + "&phone=" + URLEncoder.encode(phone, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject reply = new JSONObject(body);
            if (reply.optInt("code") != 100) return failure(-2, reply.optString("msg"));
            JSONObject json = new JSONObject();
            json.put("status", 200);
            json.put("process_id", UUID.randomUUID().toString().replace("-", ""));
            json.put("token", reply.getString("data"));
            json.put("authcode", "");
            return json;
        } catch (IOException | JSONException e) {
            return failure(-2, "the carrier's gateway did not answer: " + e.getMessage());
        }
    }

    private static JSONObject unavailable() {
        return failure(-1, "carrier sign-in is not available on this device");
    }

    private static JSONObject failure(int errorCode, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", 500);
            json.put("errorCode", errorCode);
            json.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
