package com.kwai.performance.overhead.battery.jni;

import java.io.File;

/**
 * Native helpers of the battery monitor. Its library is not loaded here, so a call throws
 * UnsatisfiedLinkError and callers fall back to their Java path.
 */
public final class CpuOptimize {
    private CpuOptimize() {
    }

    /** Size in bytes of a file or of all files under a folder. */
    public static native long a(File file);
}
