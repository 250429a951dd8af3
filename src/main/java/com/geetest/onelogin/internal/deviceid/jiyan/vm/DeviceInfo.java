/*
 * Gathers device and app facts for the device-id code. The static getters read Build constants and
 * need no instance. The instance getters query the application context held by a singleton that is
 * created on first use. getActivityThread reaches the framework's activity thread by reflection
 * through ReflectNames and ReflectUtil, and it turns any failure into null.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Facts about the device and the app. forContext must run before the instance getters are used.
 */
final class DeviceInfo {
    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        // Keeping the application context rather than the caller's stops the long-lived singleton
        // from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so concurrent first calls still build one instance. The context passed on any
     * later call is ignored.
     */
    static synchronized DeviceInfo forContext(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    static String getBrand() {
        return Build.BRAND;
    }

    static String getModel() {
        return Build.MODEL;
    }

    static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The process's ActivityThread, or null when reflection fails. */
    static Object getActivityThread() {
        try {
            return ReflectUtil.invokeStatic(ReflectNames.get(1), ReflectNames.get(2));
        } catch (Throwable e) {
            return null;
        }
    }

    String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    String getAppVersion() throws PackageManager.NameNotFoundException {
        // Flag 0 asks for no extra package details. A failed lookup of this app's own package
        // surfaces as NameNotFoundException to the caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    @SuppressLint("HardwareIds")
    String getDeviceIdentifier() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "WIFI", "MOBILE", another connection type's name, or "NONE" when offline. */
    @SuppressWarnings("deprecation")
    String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected also reads as NONE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    String getNetworkOperator() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Gives an empty string, not null, when the telephony service is absent.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
