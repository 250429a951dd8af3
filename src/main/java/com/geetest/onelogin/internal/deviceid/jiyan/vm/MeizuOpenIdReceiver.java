package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told by the vendor that the ids changed; expires the service's cached values so the next call
 * reads them again.
 */
final class MeizuOpenIdReceiver extends BroadcastReceiver {
    private final MeizuIdService service;

    MeizuOpenIdReceiver(MeizuIdService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.oaidCache.setExpiry(0L);
        service.vaidCache.setExpiry(0L);
        service.aaidCache.setExpiry(0L);
        service.udidCache.setExpiry(0L);
    }
}
