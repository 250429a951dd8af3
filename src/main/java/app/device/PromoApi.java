/*
 * Sends one request to the promo activation endpoint with device and app details. The current time
 * in milliseconds is used as the useridx value and is also mixed into the chk checksum, so both
 * change with every call.
 */
package app.device;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.Checksum;
import app.net.ApiRequest;

public class PromoApi {

    public static void activatePromo(Context context) {
        ApiRequest.create("/promo/promo_activate")
                .params(buildPromoParams(context, System.currentTimeMillis()))
                .build()
                .execute();
    }

    private static Map<String, Object> buildPromoParams(Context context, long userIdx) {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("useridx", userIdx);
        params.put("app", AppUtils.getAppName());
        params.put("intro", ChannelUtils.getChannel());
        params.put("devicetype", "android");
        params.put("version", "1.0.0");
        params.put("deviceid", DensityUtil.getDeviceId(context));
        params.put("devicename", Build.BRAND + "/" + Build.MODEL);
        params.put("chk", Checksum.compute("YOUR_CHECKSUM_SALT" + userIdx));
        return params;
    }
}
