/*
 * Reads OAID, VAID, AAID and UDID through the system id provider class by reflection. Each getter
 * looks up the named method that takes a Context, calls it on a new provider instance and casts
 * the answer to String.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;

/**
 * Reads the ids through the system's id provider class, which takes the context and answers at
 * once.
 */
public final class XiaomiIdService extends DeviceIdService {
    public XiaomiIdService(Context context) {
        super(context);
    }

    private String call(String method) {
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            return (String) provider.getMethod(method, Context.class).invoke(provider.newInstance(), context);
        } catch (Throwable e) {
            ErrorReporter.report();
            return null;
        }
    }

    @Override
    public final synchronized String getOaid() {
        return call("getOAID");
    }

    @Override
    public final synchronized String getVaid() {
        return call("getVAID");
    }

    @Override
    public final synchronized String getAaid() {
        return call("getAAID");
    }

    @Override
    public final synchronized String getUdid() {
        return call("getUDID");
    }
}
