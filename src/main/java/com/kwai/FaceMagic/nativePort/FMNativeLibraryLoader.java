/*
 * Loads the native libraries in a fixed order: a C++ runtime (through CGENativeLibraryLoader or
 * c++_shared, chosen by NativeLoadConfig), then skwai unless it is bundled, then FaceMagic.
 */
package com.kwai.FaceMagic.nativePort;

import nativeloader.NativeLoadConfig;

import org.wysaid.nativePort.CGENativeLibraryLoader;

import app.startup2.LogOptFlag;

public class FMNativeLibraryLoader {
    public static void load() {
        load(false);
    }

    /**
     * All loads share one try, so the first failure skips the rest; throwError decides whether
     * that failure propagates or is swallowed.
     */
    public static void load(boolean throwError) {
        try {
            if (!NativeLoadConfig.useSharedStl) {
                CGENativeLibraryLoader.load();
            } else {
                System.loadLibrary("c++_shared");
            }
            if (!NativeLoadConfig.skwaiBundled) {
                System.loadLibrary("skwai");
            }
            System.loadLibrary("FaceMagic");
        } catch (Throwable t) {
            if(throwError)
                throw t;
            if (LogOptFlag.logOptFlag != 0) {
                t.getMessage();
            }
        }
    }

    /**
     * Being native, it throws UnsatisfiedLinkError until a library defining it has been loaded.
     */
    public static native String getCommitHash();
}
