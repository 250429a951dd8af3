/*
 * Reads the vendor's open identifiers from a system content provider, passing the ID name as a
 * selection argument and reading the value and expired columns of the first row. Each ID has its
 * own IdCache, reused until its expiry passes, while the supported flag skips that check. When the
 * provider reports a code other than 1000, a broadcast receiver for ID-change events is registered
 * once and support is rechecked. The public getters are synchronized and return null without a
 * context.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

public final class MeizuIdService extends DeviceIdService {
    IdCache udidCache;
    IdCache oaidCache;
    IdCache vaidCache;
    IdCache aaidCache;
    private IdCache supportedCache;
    private BroadcastReceiver receiver;

    /**
     * Each cache's key is sent as the provider's selection argument, so the name decides which
     * identifier comes back.
     */
    public MeizuIdService(final Context context) {
        super(context);
        this.udidCache = new IdCache("udid");
        this.oaidCache = new IdCache("oaid");
        this.vaidCache = new IdCache("vaid");
        this.aaidCache = new IdCache("aaid");
        this.supportedCache = new IdCache("supported");
    }

    @Override
    public final synchronized String getOaid() {
        if (this.context == null) {
            return null;
        } else {
            return this.queryProvider(this.context.getApplicationContext(), this.oaidCache, false);
        }
    }

    @Override
    public final synchronized String getUdid() {
        if (this.context == null) {
            return null;
        } else {
            return this.queryProvider(this.context.getApplicationContext(), this.udidCache, false);
        }
    }

    @Override
    public final synchronized String getVaid() {
        if (this.context == null) {
            return null;
        } else {
            return this.queryProvider(this.context.getApplicationContext(), this.vaidCache, false);
        }
    }

    /**
     * disableReceiver marks the support query: it bypasses the freshness check and skips the
     * expiry and code handling. A missing value column returns null without touching the cache. On
     * a null cursor the support query caches "1", which querySupported reads as unsupported. Any
     * exception is reported and returns null.
     */
    private String queryProvider(final Context context, final IdCache idCache, final boolean disableReceiver) {
        if (idCache == null) {
            return null;
        } else if (!disableReceiver && idCache.isFresh()) {
            return idCache.value;
        } else {
            final Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{idCache.key}, null);
                if (null != cursor) {
                    try {
                    cursor.moveToFirst();
                    String value;
                    int index = cursor.getColumnIndex("value");
                    if (index >= 0) {
                        value = cursor.getString(index);
                        idCache.setValue(value);
                    } else {
                        value = null;
                    }
                    if (!disableReceiver) {
                        int column = cursor.getColumnIndex("expired");
                        if (column >= 0) {
                            idCache.setExpiry(cursor.getLong(column));
                        }

                        column = cursor.getColumnIndex("code");
                        // Only code 1000 skips receiver registration and the support recheck.
                        if (column >= 0 && cursor.getInt(column) != 1000) {
                            try {
                                // Registered at most once per instance, with the change permission
                                // as the broadcast permission, so only senders holding it can
                                // deliver the event.
                                if (null == this.receiver) {
                                    final IntentFilter intentFilter = new IntentFilter();
                                    intentFilter.addAction("com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE");
                                    this.receiver = new MeizuOpenIdReceiver(this);
                                    this.context.registerReceiver(this.receiver, intentFilter, "com.meizu.flyme.openid.permission.OPEN_ID_CHANGE", null);
                                }
                            } catch (Throwable e) {
                            }

                            // Uses the cached flag first and queries the provider only when that
                            // flag does not show support.
                            if (!this.querySupported(false)) {
                                this.querySupported(true);
                            }
                        }
                    }

                    return value;
                    } finally {
                        cursor.close();
                    }
                } else {
                    if (disableReceiver) {
                        idCache.setValue("1");
                    }

                    if (this.querySupported(false)) {
                        this.querySupported(true);
                    }
                    return null;
                }
            } catch (Throwable e) {
                ErrorReporter.report();
                return null;
            }
        }
    }

    @Override
    public final synchronized String getAaid() {
        if (this.context == null) {
            return null;
        } else {
            return this.queryProvider(this.context.getApplicationContext(), this.aaidCache, false);
        }
    }

    /**
     * Support is signalled by the value "0". With forceQuery false, a cached value is used when
     * present. Otherwise, or with forceQuery true, the provider is queried directly.
     */
    private boolean querySupported(final boolean forceQuery) {
        if (!forceQuery && supportedCache != null && supportedCache.getValue() != null) {
            return this.supportedCache.getValue().equals("0");
        } else {
            final String value = this.queryProvider(this.context, this.supportedCache, true);
            return null != value && "0".equals(value);

        }
    }
}
