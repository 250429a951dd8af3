/*
 * Reads OAID, VAID and AAID from the vendor id content provider, one query per id. Each getter is
 * synchronized on the service. The query path names the id and, for VAID and AAID, this app's
 * package.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the ids from the vendor content provider, which answers in a "value" column. VAID and
 * AAID are asked for this app's package.
 */
public final class VivoIdService extends DeviceIdService {
    public VivoIdService(Context context) {
        super(context);
    }

    private String query(String path) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/" + path);
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // Only the first row is read. No cursor, no rows or no "value" column each give null.
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                return index >= 0 ? cursor.getString(index) : null;
            }
            return null;
        } catch (Throwable e) {
            // A failure is logged and reads as no id, while finally still closes any cursor that
            // was opened.
            ErrorReporter.report();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final synchronized String getOaid() {
        return query("OAID");
    }

    @Override
    public final synchronized String getVaid() {
        // For example, package com.example.app queries the path VAID_com.example.app.
        return query("VAID_" + context.getPackageName());
    }

    @Override
    public final synchronized String getAaid() {
        return query("AAID_" + context.getPackageName());
    }
}
