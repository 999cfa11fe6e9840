/*
 * Guards native calls: when build checks are enabled and a NativeState listener is registered, it
 * throws JniException if the library has not reached the requested load level.
 */
package app.util4;

import aegon.chrome.base.JniException;

import app.config.BuildFlags;

public class NativeGuard {
    public static NativeState listener;

    /** Throws if a native method is called before the native library is ready. */
    public static void checkNativeReady(boolean full) {
        if (!BuildFlags.nativeChecksEnabled) {
            return;
        }
        NativeState state = listener;
        if (state == null) {
            return;
        }
        // With full set to true the check needs isFullyLoaded; with false, isLoaded is enough.
        if (full ? !state.isFullyLoaded() : !state.isLoaded()) {
            throw new JniException("Native method called before the native library was ready.");
        }
    }

    public interface NativeState {
        boolean isLoaded();

        boolean isFullyLoaded();
    }
}
