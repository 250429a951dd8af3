/*
 * Reads the device ids from the vendor id service shared by Lenovo and Motorola. createIntent
 * names the component to bind, and parseBinder asks the returned binder for each value with its
 * own transaction code, 1 to 5.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the vendor device id service (shared by Lenovo and Motorola) and reads ids through its
 * binder interface.
 */
public final class MotoIdService extends DeviceIdService {
    private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

    public MotoIdService(Context context) {
        super(context);
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        return intent;
    }

    @Override
    public final IdResult parseBinder(IBinder binder) {
        String packageName = context.getPackageName();
        IdResult result = new IdResult();
        result.oaid = callRemote("oaid", binder, DESCRIPTOR, 1);
        result.udid = callRemote("udid", binder, DESCRIPTOR, 2);
        // supported is true only when the reply is exactly the string "true". Any other reply,
        // including null, gives false.
        result.supported = "true".equals(callRemote("isSupport", binder, DESCRIPTOR, 3));
        // Only the VAID and AAID requests carry this app's package name. OAID, UDID and the
        // support query take no argument.
        result.vaid = callRemote("vaid", binder, DESCRIPTOR, 4, packageName);
        result.aaid = callRemote("aaid", binder, DESCRIPTOR, 5, packageName);
        return result;
    }
}
