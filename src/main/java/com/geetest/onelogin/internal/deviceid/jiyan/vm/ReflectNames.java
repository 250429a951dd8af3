package com.geetest.onelogin.internal.deviceid.jiyan.vm;

/**
 * Names of the framework class and methods reached by reflection.
 */
final class ReflectNames {
    private ReflectNames() {
    }

    /** 1: the activity thread class, 2: its static current-thread method, 3: its application getter. */
    static String get(int index) {
        switch (index) {
            case 1:
                return "android.app.ActivityThread";
            case 2:
                return "currentActivityThread";
            case 3:
                return "getApplication";
            default:
                return null;
        }
    }
}
