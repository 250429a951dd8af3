package com.geetest.onelogin.internal.deviceid.jiyan.vm;

/**
 * The ids one vendor service returned. Missing ids stay null.
 */
public final class IdResult {
    String oaid;
    String aaid;
    String vaid;
    String udid;
    boolean supported;
}
