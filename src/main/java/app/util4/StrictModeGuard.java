/*
 * Try-with-resources guard for StrictMode. The factory methods loosen the current thread's policy
 * and keep the policy that was in force before. close then reinstates whichever saved policies are
 * non-null.
 */
package app.util4;

import android.os.StrictMode;

import java.io.Closeable;

/**
 * Restores the saved StrictMode policies when closed.
 */
public final class StrictModeGuard implements Closeable {
    public final StrictMode.ThreadPolicy threadPolicy;
    public final StrictMode.VmPolicy vmPolicy;

    public StrictModeGuard(StrictMode.ThreadPolicy threadPolicy, StrictMode.VmPolicy vmPolicy) {
        this.threadPolicy = threadPolicy;
        this.vmPolicy = vmPolicy;
    }

    public StrictModeGuard(StrictMode.ThreadPolicy threadPolicy) {
        this(threadPolicy, null);
    }

    public StrictModeGuard(StrictMode.VmPolicy vmPolicy) {
        this(null, vmPolicy);
    }

    public static StrictModeGuard allowDiskReads() {
        // allowThreadDiskReads returns the policy from before the change, which is the one close
        // reinstates.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        return new StrictModeGuard(threadPolicy);
    }

    public static StrictModeGuard allowDiskWrites() {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        return new StrictModeGuard(threadPolicy);
    }

    @Override
    public void close() {
        // Thread policies apply per thread, so close must run on the thread that created the
        // guard; a null field leaves that policy untouched.
        if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
        if (vmPolicy != null) StrictMode.setVmPolicy(vmPolicy);
    }
}
