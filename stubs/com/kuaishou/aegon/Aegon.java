// Stands in for the entry of the maker's native network stack (com.kuaishou.aegon, a Cronet
// build), which no registry serves; its library is native code that is not part of this build.
// It never loads: nothing is initialized, requests go through the app's ordinary HTTP client,
// preconnects and proxy settings have nothing to act on, and IPv6 is not reported as usable.
package com.kuaishou.aegon;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Aegon {

    /** Set once the native library is loaded; never, here. */
    public static final AtomicBoolean nativeLoaded = new AtomicBoolean(false);

    private Aegon() {
    }

    public static boolean isInitialized() {
        return nativeLoaded.get();
    }

    /** Whether the native stack can carry requests. */
    public static boolean isAvailable() {
        return nativeLoaded.get();
    }

    /** Applies the stack's config (JSON or config object) once it is loaded. */
    public static void applyConfig(Object config) {
    }

    public static void preconnect(String tag, String[] urls) {
    }

    public static void nativeSetKProxyConfig(String host, int port, int mask) {
    }

    public static boolean isIPv6Available() {
        return false;
    }

    public static boolean isIPv6Supported() {
        return false;
    }
}
