/*
 * Binds to the vendor's open device ID service and reads identifiers from its binder. createIntent
 * targets that service's action and package, and parseBinder calls the remote interface with codes
 * 1 and 2.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public final class HuaweiIdService extends DeviceIdService {
    public HuaweiIdService(Context context) {
        super(context);
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        return intent;
    }

    @Override
    public final synchronized String getAaid() {
        return fetchOaid();
    }

    @Override
    public final IdResult parseBinder(IBinder binder) {
        IdResult result = new IdResult();
        result.oaid = callRemote("oaid", binder, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1);
        callRemote("isLimitAdTrackingEnabled", binder, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 2);
        // Support is inferred from a non-empty OAID; the result of the second call is not kept.
        result.supported = !TextUtils.isEmpty(result.oaid);

        return result;
    }
}
