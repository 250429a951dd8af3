/*
 * Reads the device ids from the vendor open id service. createIntent names the action and
 * component to bind. parseBinder then asks the returned binder for each id type, passing this
 * app's package name and the SHA-1 of its signing certificate. All three requests use transaction
 * 1 and differ only in the id type string.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Binds the vendor open id service. It answers each id type ("OUID" oaid, "DUID" vaid, "AUID"
 * aaid) for this app's package and signing certificate.
 */
public final class OppoIdService extends DeviceIdService {
    private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

    public OppoIdService(Context context) {
        super(context);
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        return intent;
    }

    @Override
    public final IdResult parseBinder(IBinder binder) {
        String packageName = context.getPackageName();
        // Computed once and shared by all three requests. It is null when the package info or the
        // digest cannot be obtained.
        String signature = signatureSha1(packageName);
        IdResult result = new IdResult();
        result.oaid = callRemote("oaid", binder, DESCRIPTOR, 1, packageName, signature, "OUID");
        result.vaid = callRemote("vaid", binder, DESCRIPTOR, 1, packageName, signature, "DUID");
        result.aaid = callRemote("aaid", binder, DESCRIPTOR, 1, packageName, signature, "AUID");
        // Support is judged from the OAID alone. A null or empty OAID means unsupported, even if
        // VAID or AAID came back.
        result.supported = !TextUtils.isEmpty(result.oaid);
        return result;
    }

    /** The SHA-1 of the first signing certificate as lowercase hex, or null. */
    @SuppressWarnings("deprecation")
    private String signatureSha1(String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. If there are no signatures, the index throws,
            // and the catch turns that into null.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits, so substring(1) keeps two with any
                // leading zero. For example, byte 0x0a gives "10a" and then "0a", and byte -1
                // gives "1ff" and then "ff".
                hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
