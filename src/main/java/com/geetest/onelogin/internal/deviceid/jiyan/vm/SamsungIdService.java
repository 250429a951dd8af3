/*
 * Reads the device ids from the vendor device id service. createIntent names the component to
 * bind. parseBinder asks the returned binder for OAID, then for VAID and AAID with this app's
 * package, one transaction each.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Binds the vendor device id service and reads ids through its binder interface. VAID and AAID
 * are asked for this app's package.
 */
public final class SamsungIdService extends DeviceIdService {
    private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    public SamsungIdService(Context context) {
        super(context);
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public final IdResult parseBinder(IBinder binder) {
        String packageName = context.getPackageName();
        IdResult result = new IdResult();
        // The OAID request passes only the interface descriptor and transaction code, with no
        // package name.
        result.oaid = callRemote("oaid", binder, DESCRIPTOR, 1);
        result.vaid = callRemote("vaid", binder, DESCRIPTOR, 2, packageName);
        result.aaid = callRemote("aaid", binder, DESCRIPTOR, 3, packageName);
        // There is no support query. A null or empty OAID marks the device unsupported, whatever
        // VAID and AAID returned.
        result.supported = !TextUtils.isEmpty(result.oaid);
        return result;
    }
}
