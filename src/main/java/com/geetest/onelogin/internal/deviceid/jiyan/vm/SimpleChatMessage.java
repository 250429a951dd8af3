package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.os.Looper;

import java.util.UUID;

/**
 * Per-process settings for messages that carry the device id.
 */
final class SimpleChatMessage {
    private static String messageKey;

    private SimpleChatMessage() {
    }

    /** A random key made once per process, e.g. "3f2b...": 32 hex digits. */
    static synchronized String getMessageKey() {
        if (messageKey == null) {
            messageKey = UUID.randomUUID().toString().replace("-", "");
        }
        return messageKey;
    }

    /**
     * The vendor service answers on the main thread and may take up to 1.5 s, so it is only asked
     * from other threads. The main thread uses the stored id.
     */
    static boolean shouldQueryIdService() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
