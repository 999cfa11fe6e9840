/*
 * Resolves classes by name, through the shared classLoader with initialization when one is set,
 * and otherwise through plain Class.forName.
 */
package com.kwai.camerasdk;

import dalvik.system.DexClassLoader;

public class ClassLoaderHelper {

    public static ClassLoader classLoader;
    public static DexClassLoader dexClassLoader;

    public static Class loadClass(String className) throws ClassNotFoundException {
        if (classLoader != null) {
            return Class.forName(className, true, classLoader);
        } else {
            return Class.forName(className);
        }
    }


}
