/*
 * Native-library loader hook that loads a library by name through one of two loaders chosen by a
 * runtime switch, reporting success as a boolean instead of throwing. It reports priority 0 and an
 * empty path from findLibrary.
 */
package vallazo;

import dynamicloader.DynamicLibraryLoader;

import kdsloader.KdsLibraryLoader;

import loaderdelegate.NativeLoaderDelegate;

import nativelib.NativeLibLoader;

import krn.KrnManager;

import log.KrnLog;

import krnswitch.KrnSwitches;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KdsNativeLoaderDelegate implements NativeLoaderDelegate {
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    @NotNull
    public String findLibrary(@Nullable String str) {
        return "";
    }

    @Override
    public boolean loadLibrary(@Nullable String str, int flags) {
        boolean loaded;
        try {
            // With the switch on, NativeLibLoader loads the library directly; with it off,
            // KdsLibraryLoader's shared loader loads it with the app context and its shared
            // options.
            if ((Boolean) KrnSwitches.nativeLoaderFlag.getValue()) {
                loaded = true;
                NativeLibLoader.loadLibrary(str);
            } else {
                DynamicLibraryLoader loader = KdsLibraryLoader.loader;
                int attempts = 0;
                // tries the load twice before giving up
                while (true) {
                    try {
                        KdsLibraryLoader.loader.load(KrnManager.getInstance().getContext(), str, KdsLibraryLoader.options);
                        break;
                    } catch (Throwable e) {
                        // The first failure leads to a retry; the second is rethrown to the outer
                        // catch, which logs it and returns false.
                        if (++attempts >= 2) {
                            throw e;
                        }
                    }
                }
                loaded = true;
            }
        } catch (Throwable th2) {
            KrnLog.error("KdsNativeLoaderDelegate", th2);
            loaded = false;
        }
        return loaded;
    }
}
