package com.kwai.performance.stability.crash.monitor.util;

/**
 * The native fast-unwind backtracer. Its native library is not loaded, so it reports
 * itself unavailable and callers take Java stack traces instead.
 */
public class BacktraceUtil {

    /** A thread's backtrace: its tid and whether it was found blocked. */
    public static class ThreadBacktrace {
        public int tid;
        public boolean block;

        public boolean isBlock() {
            return block;
        }
    }

    /** 0 when the native backtracer works; -1 here, as it is not loaded. */
    public static int getStatus() {
        return -1;
    }

    /** The thread's frames as the native backtracer encodes them; empty, as it is not loaded. */
    public static String getThreadFrameInfo(Thread thread, Boolean isCurrentThread, Boolean option1, Boolean option2) {
        return "";
    }

    /** The frames encoded in frameInfo. */
    public static Object[] parseFrameInfo(String frameInfo) {
        return new Object[0];
    }
}
