/*
 * Loads the native libraries when the class is initialised, then exposes a native check of GL sync
 * support for a given EGL context object.
 */
package com.kwai.camerasdk.render;

import app.camera2.NativeLibraryLoader;

public class OpenGLAvailabilityChecker {
    static {
        NativeLibraryLoader.loadNativeLibraries();
    }

    public static native boolean nativeTestGlSyncAvailable(Object nativeEglContext);
}
