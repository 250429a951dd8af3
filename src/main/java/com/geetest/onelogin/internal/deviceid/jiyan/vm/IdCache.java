/*
 * Holds one named identifier value with an expiry time in epoch milliseconds. isFresh is true only
 * while that time is in the future, so a new cache with expiry 0 is never fresh.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

public final class IdCache {
    String key;
    String value;
    private long expiry;

    public IdCache(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isFresh() {
        return this.expiry > System.currentTimeMillis();
    }

    public final void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
