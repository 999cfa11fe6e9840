// Stands in for the fluency SDK's thread monitor tools, which no registry serves: they read lock
// owners and native thread ids through the SDK's native library, which is not in this app, so no
// thread shows a lock (address 0, owner 0) or a native tid (0), and nothing is boosted.
package com.kwai.performance.fluency.performance.utils;

public final class ThreadMonitorUtil {

    public static final ThreadMonitorUtil INSTANCE = new ThreadMonitorUtil();

    private ThreadMonitorUtil() {
    }

    /** The address of the lock info of the lock the thread waits on; 0 for none. */
    public long getLockInfoAddress(Thread thread) {
        return 0L;
    }

    /** The owner id of the lock at that lock info address; 0 for none. */
    public static int getThreadLockInfoOpt(long lockInfoAddress) {
        return 0;
    }

    /** The thread's id as lock owners are named; 0 for none. */
    public static int getLockOwnerId(Thread thread) {
        return 0;
    }

    /** The thread's native (kernel) tid; 0 for none. */
    public static int getNativeTid(Thread thread) {
        return 0;
    }
}
