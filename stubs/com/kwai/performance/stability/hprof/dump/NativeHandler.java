// Stands in for the native loader of the stability kit's heap dumper, which no registry serves:
// it loads the native library that forks and strips heap dumps. That library is not shipped
// here, so load() reports it as not loaded.
package com.kwai.performance.stability.hprof.dump;

public final class NativeHandler {
    private NativeHandler() {
    }

    public static boolean load() {
        return false;
    }
}
