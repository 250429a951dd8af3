package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.util.Log;

/**
 * Records that a device id could not be read. Nothing leaves the device; the failure goes to the
 * log only.
 */
final class ErrorReporter {
    private static final String TAG = "DeviceId";

    private ErrorReporter() {
    }

    static void report() {
        Log.w(TAG, "device id unavailable on " + DeviceInfo.getBrand() + " " + DeviceInfo.getModel());
    }
}
