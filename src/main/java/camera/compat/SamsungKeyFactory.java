/*
 * Looks up a vendor KeyMaker.createKey method by reflection once, at class initialization, and
 * uses it to build camera2 CaptureRequest keys from a name and a value type. createKey has three
 * outcomes. It returns null when isSamsung fails or the reflective call fails. It throws a
 * RuntimeException when the method could not be found. Otherwise it returns the created key.
 */
package camera.compat;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.startup2.LogOptFlag;

public class SamsungKeyFactory {
    /**
     * Null until the static block finds the method, and it stays null when isSamsung is false at
     * class initialization.
     */
    public static Method createKeyMethod;

    static {
        if (isSamsung()) {
            // Samsung's KeyMaker ships in a vendor framework jar outside the app class path.
            ClassLoader classLoader = new PathClassLoader("/system/framework/scamera_sdk_util.jar", SamsungKeyFactory.class.getClassLoader());
            try {
                // The lookup asks for the signature (int, Object[]), and forName with true runs
                // KeyMaker's static initialization immediately.
                createKeyMethod = Class.forName("com.samsung.android.sdk.camera.impl.internal.KeyMaker", true, classLoader).getMethod("createKey", Integer.TYPE, Object[].class);
                int selectField = LogOptFlag.logOptFlag;
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                createKeyMethod = null;
            }
            if (createKeyMethod == null) {
                createKeyMethod = null;
            }
        }
    }

    /**
     * Both BRAND and MANUFACTURER must be non-null, then either one matching ignoring case is
     * enough. This is stricter about nulls than DeviceVendor.isSamsung.
     */
    public static boolean isSamsung() {
        String str = Build.BRAND;
        return str != null && Build.MANUFACTURER != null && (str.compareToIgnoreCase("Samsung") == 0 || Build.MANUFACTURER.compareToIgnoreCase("Samsung") == 0);
    }

    public static <T> CaptureRequest.Key<T> createKey(String name, Class<T> type) {
        if (!isSamsung()) {
            return null;
        }
        if (createKeyMethod == null) {
            throw new RuntimeException("Fail to create key:" + name);
        }
        try {
            // createKey(int, Object[]): the key arguments travel together in the array parameter.
            return (CaptureRequest.Key) createKeyMethod.invoke(null, 1, new Object[]{name, type, 1});
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // Reflection failures, including an exception thrown inside KeyMaker and wrapped by
            // invoke, come back as a null key rather than an exception.
            return null;
        }
    }
}
