/*
 * Loads native libraries through System.load and System.loadLibrary and maps short names to
 * platform library file names. On releases before API 28 (P), each load call goes through
 * runRetryingOnce. From API 28 on, loads are made directly.
 */
package com.getkeepsafe.relinker;

import android.os.Build;

import java.util.ConcurrentModificationException;

import com.getkeepsafe.relinker.ReLinker;

public final class SystemLibraryLoader extends ReLinker.LibraryLoader {
    @Override // ReLinker.LibraryLoader
    public void load(String path) {
        // From API 28 the load runs directly, with no retry wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            System.load(path);
        } else {
            runRetryingOnce(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    System.load(path);
                }
            });
        }
    }

    @Override // ReLinker.LibraryLoader
    public String mapLibraryName(String libName) {
        // Names already in file form pass through unchanged, so "libfoo.so" is returned as is,
        // while "foo" goes to System.mapLibraryName, which on Android yields "libfoo.so".
        if (libName.startsWith("lib") && libName.endsWith(".so")) {
            return libName;
        }
        return System.mapLibraryName(libName);
    }

    // Below API 28 loading may hit a ConcurrentModificationException; it is retried once.
    public final void runRetryingOnce(Runnable loadTask) {
        try {
            loadTask.run();
        } catch (ConcurrentModificationException e) {
            // The stack trace is printed and the task runs a second time. A second
            // ConcurrentModificationException is not caught and reaches the caller.
            e.printStackTrace();
            loadTask.run();
        }
    }

    @Override // ReLinker.LibraryLoader
    public void loadLibrary(final String libName) {
        // Same version split as load, but the bare library name is resolved by the system rather
        // than a full path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            System.loadLibrary(libName);
        } else {
            runRetryingOnce(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    System.loadLibrary(libName);
                }
            });
        }
    }
}
