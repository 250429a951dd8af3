/*
 * Holds the static settings for device-ID requests and builds the values sent with them. init
 * stores the app credentials and context, then loadMetaData reads the MDomain and MHttps manifest
 * metadata once. buildUrl and upgradeToHttps use those two settings to form request URLs. When
 * init has not supplied a context, getContext falls back to the application obtained by reflection
 * from the activity thread, and getUserAgent assembles a space-separated header from device
 * details.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Locale;

public final class DeviceIdConfig {
    private static boolean initialized;
    private static Context context;
    private static String appId;
    private static String appKey;
    private static String appSecret;
    private static int sdkVersion;
    private static String sdkVersionName;
    private static String domain = "";
    private static boolean https;

    /**
     * Returns the context from init when set. Otherwise it retries the reflected application
     * lookup on each call until one is found, returning null while the lookup fails.
     */
    public synchronized static Context getContext() {
        if (context == null) {
            try {
                Object activityThread = DeviceInfo.getActivityThread();
                if (activityThread != null) {
                    Context application = (Context) ReflectUtil.invoke(activityThread, ReflectNames.get(3));
                    if (application != null) {
                        context = application;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getMessageKey() {
        return SimpleChatMessage.getMessageKey();
    }

    /**
     * Builds tokens such as APP/name;version and FM/brand;model, with app name, version, brand and
     * model URL-encoded as UTF-8, and joins them with single spaces. Any exception while gathering
     * or encoding yields an empty string.
     */
    public static String getUserAgent() {
        try {
            DeviceInfo deviceInfo = DeviceInfo.forContext(getContext());
            String appEncode = URLEncoder.encode(deviceInfo.getAppName(), "utf-8");
            String versionEncode = URLEncoder.encode(deviceInfo.getAppVersion(), "utf-8");
            String factory = DeviceInfo.getBrand();
            String factoryEncode = URLEncoder.encode(factory, "utf-8");
            String mobileType = DeviceInfo.getModel();
            String mobileTypeEncode = URLEncoder.encode(mobileType, "utf-8");

            String APP = "APP/" + appEncode + ";" + versionEncode;
            String SYS = "SYS/" + "Android" + ";" + DeviceInfo.getOsVersion();
            String SDI = "SDI/" + deviceInfo.getDeviceIdentifier();
            String FM = "FM/" + factoryEncode + ";" + mobileTypeEncode;
            String NE = "NE/" + deviceInfo.getNetworkType() + ";" + deviceInfo.getNetworkOperator();
            // Any "-r" in the locale string is replaced by "-", so "zh-rCN" would read "zh-CN".
            String Lang = "Lang/" + Locale.getDefault().toString().replace("-r", "-");
            String CLV = "CLV/2020052920";
            String SDK = "SDK/" + getSdkVersion() + ";" + sdkVersionName;
            String DC = "DC/" + "3";
            return APP + " " + SYS + " " + SDI + " " + FM + " " + NE + " " + Lang + " " + CLV + " " + SDK + " " + DC;
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static String getEncryptedOaid() {
        return DeviceIdProvider.getEncryptedOaid(getContext(), SimpleChatMessage.shouldQueryIdService());
    }

    /**
     * initialized is set before the lookup, so a failed metadata read is never retried and leaves
     * domain and https as they were. An absent MDomain key sets domain to null, which buildUrl
     * treats like empty.
     */
    private static synchronized void loadMetaData() {
        if (initialized) {
            return;
        }
        initialized = true;

        try {
            ApplicationInfo applicationInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            domain = applicationInfo.metaData.getString("MDomain");
            String httpsStr = applicationInfo.metaData.getString("MHttps");
            // HTTPS is forced when MHttps is "yes" or "true" in any letter case.
            https = "yes".equalsIgnoreCase(httpsStr) || "true".equalsIgnoreCase(httpsStr);
        } catch (Throwable ignored) {
        }

        new IdInitializer();
    }

    public static String buildUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String scheme = "http://";
            if (url.startsWith(scheme)) {
                url = url.substring(scheme.length());
            }
            scheme = "https://";
            if (url.startsWith(scheme)) {
                url = url.substring(scheme.length());
            } else {
                scheme = "http://";
            }

            if (TextUtils.isEmpty(domain)) {
                url = scheme + url;
            } else if (!url.startsWith(domain + ".")) {
                url = scheme + domain + "." + url;
            } else {
                url = scheme + url;
            }
            return upgradeToHttps(url);
        }
        return url;
    }

    private static String upgradeToHttps(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return url;
            }

            // Only rewritten when HTTPS is forced or cleartext traffic is not permitted
            if (!https) {
                if (Build.VERSION.SDK_INT < 23 || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
                    return url;
                }
            }

            url = url.trim();
            if (url.startsWith("http://")) {
                Uri uri = Uri.parse(url.trim());
                if (uri != null) {
                    String scheme = uri.getScheme();
                    if (scheme != null && scheme.equals("http")) {
                        String host = uri.getHost();
                        String path = uri.getPath();
                        String query = uri.getQuery();
                        if (host != null) {
                            int port = uri.getPort();
                            host += port > 0 && port != 80 ? ":" + port : "";
                            if (!https && Build.VERSION.SDK_INT >= 24) {
                                // The per-host isCleartextTrafficPermitted(String) exists from API
                                // 24, so it is called reflectively by name with the host.
                                boolean cleartextTrafficPermitted = (Boolean) ReflectUtil.invoke(NetworkSecurityPolicy.getInstance(), "isCleartextTrafficPermitted", uri.getHost());
                                if (cleartextTrafficPermitted) {
                                    return url;
                                }
                            }
                        }

                        return "https://" + host + (path == null ? "" : path) + (query != null ? "?" + query : "");
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return url;
    }

    /**
     * Must run before the getters return credentials. The context passed here replaces any
     * reflected one, and metadata is loaded on the first call only.
     */
    public static final synchronized void init(Context c, String appId, String appKey, String appSecret, String sdkVersionName, int sdkVersion) {
        context = c;
        DeviceIdConfig.appId = appId;
        DeviceIdConfig.appKey = appKey;
        DeviceIdConfig.appSecret = appSecret;
        DeviceIdConfig.sdkVersionName = sdkVersionName;
        DeviceIdConfig.sdkVersion = sdkVersion;
        loadMetaData();
    }
}
