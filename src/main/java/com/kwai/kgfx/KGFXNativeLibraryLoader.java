/*
 * Loads kgfx's native libraries and runs its native onload hook once. The C++ runtime loads first,
 * then PNG unless skipPng is set, then kgfx. Any failure, including one from onload, is caught and
 * reported as false. It is logged only when debug flags are on.
 */
package com.kwai.kgfx;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.util.Arrays;

import debug.DebugFlags;

public class KGFXNativeLibraryLoader {

    public static Context context = null;
    public static boolean skipPng = false;
    public static boolean initialized = false;

    public static native void setClassLoader(ClassLoader classLoader);
    public static native void setAssetManager(AssetManager assetManager);
    public static native void onload();

    public static void loadNativeDependencies() {
        System.loadLibrary("c++_shared");
        if (!skipPng) {
            System.loadLibrary("PNG");
        }
    }

    public static boolean loadKgfxLibraries() {
        try {
            loadNativeDependencies();
            System.loadLibrary("kgfx");
            if (!initialized) {
                onload();
                // Set only after onload returns, so if onload throws, a later call will run it
                // again.
                initialized = true;
            }
            return true;
        } catch (Throwable throwable) {
            if (DebugFlags.debugEnabled != 0) {
                Log.e("KGFXNativeLibraryLoader", String.format("Not all libs of kgfx are loaded! : %s \n CallStack: %s",
                                throwable.getMessage(),
                                Arrays.toString(throwable.getStackTrace())));
            }
            return false;
        }
    }
}
