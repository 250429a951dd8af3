/*
 * Declares an empty final class with no members.
 */
package com.geetest.onelogin.internal.deviceid.jiyan.vm;

public final class DeviceIdUtils {
}
