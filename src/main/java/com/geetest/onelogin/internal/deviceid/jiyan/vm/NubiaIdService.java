/*
 * Reads OAID, VAID and AAID from the vendor identity provider through ContentResolver.call. Each
 * getter is synchronized on the service and sends one method name. VAID and AAID also send this
 * app's package.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Calls the vendor identity provider. A reply with code 0 carries the id under "id".
 */
public final class NubiaIdService extends DeviceIdService {
    private static final Uri URI = Uri.parse("content://cn.nubia.identity/identity");

    public NubiaIdService(Context context) {
        super(context);
    }

    private String call(String method, String packageName) {
        try {
            Bundle bundle = context.getContentResolver().call(URI, method, packageName, null);
            // A missing bundle gives null. So does a code other than 0; a missing code reads as
            // -1. A code of 0 with no "id" entry also yields null.
            if (bundle != null && bundle.getInt("code", -1) == 0) {
                return bundle.getString("id");
            }
            return null;
        } catch (Throwable e) {
            ErrorReporter.report();
            return null;
        }
    }

    @Override
    public final synchronized String getOaid() {
        return call("getOAID", null);
    }

    @Override
    public final synchronized String getVaid() {
        return call("getVAID", context.getPackageName());
    }

    @Override
    public final synchronized String getAaid() {
        return call("getAAID", context.getPackageName());
    }
}
