package com.geetest.onelogin.internal.deviceid.jiyan.vm;

/**
 * Manufacturers with an open device id service, by the name Build.MANUFACTURER reports.
 */
enum Manufacturer {
    XIAOMI("Xiaomi"),
    VIVO("vivo"),
    HUA_WEI("HUAWEI"),
    OPPO("OPPO"),
    MOTO("motorola"),
    LENOVO("LENOVO"),
    ASUS("ASUS"),
    SAMSUNG("samsung"),
    MEIZU("meizu"),
    ALPS("alps"),
    NUBIA("nubia"),
    UNSUPPORT("");

    final String vendorName;

    Manufacturer(String vendorName) {
        this.vendorName = vendorName;
    }
}
