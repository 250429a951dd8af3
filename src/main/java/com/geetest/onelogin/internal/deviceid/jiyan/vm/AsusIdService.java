/*
 * This class gives the base class an explicit intent for the vendor service. Once queryIds has the
 * binder, parseBinder reads each id with its own transaction, using codes 1 to 5 in turn.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the vendor supplementary device id service and reads ids through its binder interface.
 */
public final class AsusIdService extends DeviceIdService {
    private static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

    public AsusIdService(Context context) {
        super(context);
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID",
                "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        return intent;
    }

    @Override
    public final IdResult parseBinder(IBinder binder) {
        IdResult result = new IdResult();
        // callRemote turns an "is" method's answer into "true" or "false" and gives null on
        // failure, so any failure reads as unsupported. A failed id call leaves that id null.
        result.supported = "true".equals(callRemote("isSupport", binder, DESCRIPTOR, 1));
        result.udid = callRemote("udid", binder, DESCRIPTOR, 2);
        result.oaid = callRemote("oaid", binder, DESCRIPTOR, 3);
        result.vaid = callRemote("vaid", binder, DESCRIPTOR, 4);
        result.aaid = callRemote("aaid", binder, DESCRIPTOR, 5);
        return result;
    }
}
