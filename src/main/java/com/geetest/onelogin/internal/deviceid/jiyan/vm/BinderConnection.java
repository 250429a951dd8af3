/*
 * Hands an IBinder from an Android service binding to a waiting thread. onServiceConnected puts
 * the binder on a blocking queue, and awaitBinder blocks until the binder arrives or a timeout
 * passes. awaitBinder may be called only once per connection.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class BinderConnection implements ServiceConnection {
    private final BlockingQueue<IBinder> binders;

    final DeviceIdService service;

    boolean used;

    private BinderConnection(DeviceIdService service) {
        this.service = service;
        this.used = false;
        this.binders = new LinkedBlockingQueue<IBinder>();
    }

    /**
     * A second call throws IllegalStateException. A timeout of zero or less becomes 1500 ms, and
     * null is returned if no binder arrives in time.
     */
    public final IBinder awaitBinder(long timeoutMillis) throws InterruptedException {
        if (this.used) {
            throw new IllegalStateException();
        } else {
            this.used = true;
            if (timeoutMillis <= 0L) {
                timeoutMillis = 1500L;
            }

            return this.binders.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binders.put(service);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    BinderConnection(DeviceIdService service, byte unused) {
        this(service);
    }
}
