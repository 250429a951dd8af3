package com.geetest.onelogin.internal.deviceid.jiyan.vm;

import java.lang.reflect.Method;

/**
 * Calls methods by name.
 */
final class ReflectUtil {
    private ReflectUtil() {
    }

    /**
     * Calls the public method [name] of [target] that takes as many parameters as [args] are given.
     */
    static Object invoke(Object target, String name, Object... args) throws Exception {
        return find(target.getClass(), name, args.length).invoke(target, args);
    }

    /** Calls the static method [name] of the class [className]. */
    static Object invokeStatic(String className, String name, Object... args) throws Exception {
        return find(Class.forName(className), name, args.length).invoke(null, args);
    }

    private static Method find(Class<?> type, String name, int parameterCount) throws NoSuchMethodException {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == parameterCount) {
                return method;
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
