/*
 * Picks one vendor-specific DeviceIdService from Build.MANUFACTURER and reads advertising and
 * device identifiers through it, keeping identifiers in an IdStore between runs. initService
 * creates the service lazily into a static field, and methods that query the device call it before
 * use. When the maker matches no supported entry, the field stays null, an error is reported on
 * each attempt, and those queries yield null. collectIds merges stored and fresh values into one
 * map, while getEncryptedOaid returns the OAID encrypted with a key derived from the device brand
 * and Base64-encoded.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;

public final class DeviceIdProvider {
    private static DeviceIdService service;
    private static String cachedOaid;

    /**
     * Reads the oaid entry of the stored ID map and memoizes it. While nothing is stored, the
     * lookup repeats on each call, and errors leave the result null.
     */
    private synchronized static String loadOaid(final Context context) {
        try {
            if (cachedOaid == null) {
                HashMap<String, Object> cachedIds = IdStore.getInstance(context).getCachedIds();
                if (cachedIds != null && cachedIds.size() > 0) {
                    cachedOaid = (String) cachedIds.get("oaid");
                }
            }
        } catch (Throwable e) {
        }
        return cachedOaid;
    }

    /**
     * Returns null when no vendor service could be created.
     */
    public static String getOaid(final Context context, boolean downloadIfNeed) {
        String oaid = null;
        initService(context);
        DeviceIdService service = DeviceIdProvider.service;
        if (service != null) {
            oaid = service.getOaid();
        }
        return oaid;
    }

    /**
     * With downloadIfNeed the OAID comes from the vendor service, otherwise from the stored copy.
     * An empty result gives null, and if encryption fails the plain OAID is returned instead.
     */
    public static String getEncryptedOaid(final Context context, boolean downloadIfNeed) {
        String oaid = null;
        if (downloadIfNeed) {
            initService(context);
            DeviceIdService service = DeviceIdProvider.service;
            if (service != null) {
                oaid = service.getOaid();
            }
        } else {
            oaid = loadOaid(context);
        }

        if (!TextUtils.isEmpty(oaid)) {
            try {
                DeviceInfo.forContext(DeviceIdConfig.getContext());
                byte[] key = CryptoUtil.toBytes(DeviceInfo.getBrand());
                byte[] encrypt = CryptoUtil.encrypt(key, oaid);
                oaid = Base64.encodeToString(encrypt, Base64.NO_WRAP);
            } catch (Throwable e) {
            }
            return oaid;
        }
        return null;
    }

    /**
     * When IDs are stored, the map holds fidsCache, a copy of them with udid renamed to audid and
     * supported renamed to idSupported. With isCollected it also holds fresh aaid, oaid, vaid,
     * audid and idSupported, which are saved back to the store. Without isCollected and with
     * nothing stored, the map is empty.
     */
    public synchronized static HashMap<String, Object> collectIds(final Context context, boolean isCollected) {
        String oaid = null;
        String aaid = null;
        String vaid = null;
        String udid = null;
        boolean supported = false;

        HashMap<String, Object> result = new HashMap<>();
        IdStore idStore = IdStore.getInstance(context);
        HashMap<String, Object> cachedIds = idStore.getCachedIds();
        boolean isCache = cachedIds != null && cachedIds.size() > 0;
        if (isCache) {
            HashMap<String, Object> fids = new HashMap<>();
            if (cachedIds.containsKey("udid")) {
                cachedIds.put("audid", cachedIds.remove("udid"));
            }
            if (cachedIds.containsKey("supported")) {
                cachedIds.put("idSupported", cachedIds.remove("supported"));
            }
            fids.putAll(cachedIds);
            result.put("fidsCache", fids);
        }

        if (isCollected) {
            oaid = getOaid(context, true);
            initService(context);
            DeviceIdService service = DeviceIdProvider.service;
            if (service != null) {
                aaid = service.getAaid();
            }

            initService(context);
            service = DeviceIdProvider.service;
            if (service != null) {
                vaid = service.getVaid();
            }

            initService(context);
            service = DeviceIdProvider.service;
            if (service != null) {
                udid = service.getUdid();
            }

            // With no stored IDs and neither a fresh OAID nor UDID, nothing is saved and null is
            // returned.
            if (!isCache && TextUtils.isEmpty(oaid) && TextUtils.isEmpty(udid)) {
                return null;
            }

            initService(context);
            service = DeviceIdProvider.service;
            if (service != null) {
                supported = service.isSupported();
            }

            result.put("aaid", aaid);
            result.put("oaid", oaid);
            result.put("vaid", vaid);
            result.put("audid", udid);
            result.put("idSupported", supported);
            idStore.saveIds(oaid, aaid, vaid, udid, supported);
        }
        return result;
    }

    /**
     * Matches Build.MANUFACTURER case-insensitively against each Manufacturer's vendorName and
     * takes the first hit. MOTO shares a service class with LENOVO, as does MEIZU with ALPS. A
     * match with no case below also leaves service null.
     */
    private synchronized static void initService(final Context context) {
        if (service != null) {
            return;
        }

        Manufacturer vendor = Manufacturer.UNSUPPORT;
        final String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            Manufacturer[] values = Manufacturer.values();
            int length = values.length;

            for (int i = 0; i < length; ++i) {
                Manufacturer entry = values[i];
                if (entry.vendorName.equalsIgnoreCase(manufacturer)) {
                    vendor = entry;
                    break;
                }
            }
        }

        if (vendor == Manufacturer.UNSUPPORT) {
            ErrorReporter.report();
            return;
        }

        switch (vendor) {
            case XIAOMI:
                service = new XiaomiIdService(context);
                break;
            case VIVO:
                service = new VivoIdService(context);
                break;
            case HUA_WEI:
                service = new HuaweiIdService(context);
                break;
            case OPPO:
                service = new OppoIdService(context);
                break;
            case MOTO:
            case LENOVO:
                service = new MotoIdService(context);
                break;
            case ASUS:
                service = new AsusIdService(context);
                break;
            case SAMSUNG:
                service = new SamsungIdService(context);
                break;
            case MEIZU:
            case ALPS:
                service = new MeizuIdService(context);
                break;
            case NUBIA:
                service = new NubiaIdService(context);
                break;
            default:
                break;
        }
    }
}
