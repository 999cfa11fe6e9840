/*
 * Typed readers of system properties. Each call looks the hidden method up again by reflection,
 * and catching Throwable covers missing classes and methods as well as failures inside the invoked
 * method.
 */
package com.vivo.external_livephoto.utils;

import java.lang.reflect.Method;

/**
 * Reads system properties through android.os.SystemProperties, which apps reach only by
 * reflection. Any failure answers the given default.
 */
public final class SystemProperties {
    private SystemProperties() {
    }

    public static String get(String key, String def) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            // The default is passed on to the platform method too, which returns it when the key
            // is unset.
            return (String) method.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class);
            // invoke boxes the primitive result, so the cast to Integer unboxes it.
            return (Integer) method.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) method.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }
}
