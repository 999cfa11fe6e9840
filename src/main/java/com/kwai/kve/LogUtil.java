/*
 * Static logging front end. The shorter overloads fill in DEFAULT_TAG or a null throwable and call
 * the three-argument method of the same letter. The three-argument e, i and w forward to sLogger
 * when it is set and sIsLoggerEnabled is true. The setters and initialized lock on
 * VisionEngine.sLock, but the logging methods read the fields without that lock.
 */
package com.kwai.kve;

import android.util.Log;

import app.startup2.LogOptFlag;

public class LogUtil {

    /**
     * True once setLogger has received a non-null logger; calling setLogger(null) makes it false
     * again.
     */
    public static boolean initialized() {
        synchronized (VisionEngine.sLock) {
            return sLogger != null;
        }
    }

    /**
     * Null is accepted, and the logging methods then skip forwarding.
     */
    public static void setLogger(Logger logger) {
        synchronized (VisionEngine.sLock) {
            sLogger = logger;
        }
    }

    public static void enableLogcat(boolean enabled) {
        synchronized (VisionEngine.sLock) {
            sIsLogcatEnabled = enabled;
        }
    }

    /**
     * Turning this off stops forwarding but leaves the installed logger in place, so turning it
     * back on resumes logging.
     */
    public static void enableLogger(boolean enabled) {
        synchronized (VisionEngine.sLock) {
            sIsLoggerEnabled = enabled;
        }
    }

    /**
     * The shorter overloads log only when LogOptFlag.logOptFlag is non-zero, and they use DEFAULT_TAG
     * when no tag is given.
     */
    public static void d(String content) {
        if(LogOptFlag.logOptFlag != 0){ d(DEFAULT_TAG, content); }
    }

    public static void i(String content) {
        if(LogOptFlag.logOptFlag != 0){ i(DEFAULT_TAG, content); }
    }

    public static void w(String content) {
        if(LogOptFlag.logOptFlag != 0){ w(DEFAULT_TAG, content, null); }
    }

    public static void e(String content) {
        if(LogOptFlag.logOptFlag != 0){ e(DEFAULT_TAG, content, null); }
    }

    public static void d(String content, Throwable t) {
        if(LogOptFlag.logOptFlag != 0){ d(DEFAULT_TAG, content, t); }
    }

    public static void i(String content, Throwable t) {
        if(LogOptFlag.logOptFlag != 0){ i(DEFAULT_TAG, content, t); }
    }

    public static void w(String content, Throwable t) {
        if(LogOptFlag.logOptFlag != 0){ w(DEFAULT_TAG, content, t); }
    }

    public static void e(String content, Throwable t) {
        if(LogOptFlag.logOptFlag != 0){ e(DEFAULT_TAG, content, t); }
    }

    public static void d(String tag, String content) {
        if(LogOptFlag.logOptFlag != 0){ d(tag, content, null); }
    }

    public static void i(String tag, String content) {
        if(LogOptFlag.logOptFlag != 0){ i(tag, content, null); }
    }

    public static void w(String tag, String content) {
        if(LogOptFlag.logOptFlag != 0){ w(tag, content, null); }
    }

    public static void e(String tag, String content) {
        if(LogOptFlag.logOptFlag != 0){ e(tag, content, null); }
    }

    public static void d(String tag, String content, Throwable t) {
    }

    public static void e(String tag, String content, Throwable t) {
        if (sIsLogcatEnabled) {
            if(LogOptFlag.logOptFlag != 0){  }
        }

        // Both the flag and the logger are read on every call, so a change through setLogger or
        // enableLogger applies from the next message.
        if (sIsLoggerEnabled && sLogger != null) {
            try {
                sLogger.e(tag, content, t);
            } catch (Exception e) {
                // An Exception thrown by the logger is swallowed here, so a failing logger does
                // not stop the code that logs. The stack trace is only built when
                // LogOptFlag.logOptFlag is non-zero.
                if(LogOptFlag.logOptFlag != 0){ Log.getStackTraceString(e); }
            }
        }
    }

    public static void i(String tag, String content, Throwable t) {
        if (sIsLogcatEnabled) {
            if(LogOptFlag.logOptFlag != 0){  }
        }

        if (sIsLoggerEnabled && sLogger != null) {
            try {
                sLogger.i(tag, content, t);
            } catch (Exception e) {
                if(LogOptFlag.logOptFlag != 0){ Log.getStackTraceString(e); }
            }
        }
    }

    public static void w(String tag, String content, Throwable t) {
        if (sIsLogcatEnabled) {
            if(LogOptFlag.logOptFlag != 0){  }
        }

        if (sIsLoggerEnabled && sLogger != null) {
            try {
                sLogger.w(tag, content, t);
            } catch (Exception e) {
                if(LogOptFlag.logOptFlag != 0){ Log.getStackTraceString(e); }
            }
        }
    }

    public static native void logVersion();

    private static final String DEFAULT_TAG = "kve::Log";

    /**
     * A single logger shared by every caller; it is replaced through setLogger.
     */
    public static Logger sLogger = null;
    /**
     * Checked first by e, i and w; it defaults to true.
     */
    public static boolean sIsLogcatEnabled = true;
    /**
     * Defaults to true, so an installed logger receives messages without enableLogger being
     * called.
     */
    public static boolean sIsLoggerEnabled = true;
}
