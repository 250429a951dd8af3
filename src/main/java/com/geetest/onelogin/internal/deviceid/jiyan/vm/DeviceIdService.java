package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

/**
 * Reads the open device ids of one vendor. By default it binds the service that createIntent
 * names, reads all ids once through parseBinder and keeps them. Vendors that answer another way
 * override the getters.
 */
public abstract class DeviceIdService {
    protected final Context context;
    private IdResult result;

    protected DeviceIdService(Context context) {
        this.context = context;
    }

    /** The intent that binds the vendor's id service, or null when the vendor has none. */
    protected Intent createIntent() {
        return null;
    }

    /** Reads the ids from the bound service's binder. */
    public IdResult parseBinder(IBinder binder) {
        return new IdResult();
    }

    /**
     * Binds the service, waits for its binder (at most 1500 ms), reads the ids and unbinds. The
     * first result is kept for later calls; a failed bind is tried again next time. The binder
     * arrives on the main thread, so this must run on another one.
     */
    protected synchronized IdResult queryIds() {
        if (result != null) {
            return result;
        }
        Intent intent = createIntent();
        if (intent == null || context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        BinderConnection connection = new BinderConnection(this, (byte) 0);
        try {
            if (appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                IBinder binder = connection.awaitBinder(1500L);
                if (binder != null) {
                    result = parseBinder(binder);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report();
        } finally {
            try {
                appContext.unbindService(connection);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    protected String fetchOaid() {
        IdResult ids = queryIds();
        return ids == null ? null : ids.oaid;
    }

    public String getOaid() {
        return fetchOaid();
    }

    public String getAaid() {
        IdResult ids = queryIds();
        return ids == null ? null : ids.aaid;
    }

    public String getVaid() {
        IdResult ids = queryIds();
        return ids == null ? null : ids.vaid;
    }

    public String getUdid() {
        IdResult ids = queryIds();
        return ids == null ? null : ids.udid;
    }

    /**
     * What the bound service reported; for vendors without a service, whether an oaid came back.
     */
    public boolean isSupported() {
        IdResult ids = queryIds();
        if (ids != null) {
            return ids.supported;
        }
        return !TextUtils.isEmpty(getOaid());
    }

    /**
     * Calls method [code] of the remote interface [descriptor], passing [args] as strings. A method
     * whose name starts with "is" answers a boolean, given as "true" or "false"; the others answer a
     * string. Failures give null.
     */
    protected String callRemote(String name, IBinder binder, String descriptor, int code, String... args) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (String arg : args) {
                data.writeString(arg);
            }
            binder.transact(code, data, reply, 0);
            reply.readException();
            return name.startsWith("is") ? String.valueOf(reply.readInt() != 0) : reply.readString();
        } catch (Throwable e) {
            ErrorReporter.report();
            return null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
