/*
 * Reads device identifiers: the Android ID, the IMEI and the MAC address. Each value falls back to
 * an empty string when the lookup throws. The IMEI and MAC lookups also return an empty string
 * when the runtime permissions they need are not granted.
 */
package app.device;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.evleto.live.AppHolder;

import com.blankj.utilcode.util.PhoneUtils;

public class DeviceUtils {
    public static String getAndroidId() {
        String androidId = "";
        try {
            // Any exception from the settings lookup is turned into an empty string.
            androidId = Settings.System.getString(AppHolder.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            androidId = "";
        }
        return androidId;
    }


    public static String getImei() {
        String imei = "";
        // The IMEI is read only when READ_PHONE_STATE is granted. Otherwise the empty default is
        // returned without trying the lookup.
        if (ContextCompat.checkSelfPermission(AppHolder.getInstance(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {

                imei = PhoneUtils.getDeviceId();
            } catch (Exception e) {
                imei = "";
            }
        }
        return imei;
    }


    public static String getMacAddress() {
        String macAddress = "";
        // Both Wi-Fi permissions must be granted. These checks use the library's application
        // context rather than AppHolder.
        if (ContextCompat
                .checkSelfPermission(com.blankj.utilcode.util.Utils.getApp(), Manifest.permission.ACCESS_WIFI_STATE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat
                        .checkSelfPermission(com.blankj.utilcode.util.Utils.getApp(), Manifest.permission.CHANGE_WIFI_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
            try {
                macAddress = com.blankj.utilcode.util.DeviceUtils.getMacAddress();
            } catch (Exception e) {
                macAddress = "";
            }
        }
        return macAddress;
    }


}
