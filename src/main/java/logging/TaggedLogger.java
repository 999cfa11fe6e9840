/*
 * Writes every message under the module tag fixed at construction, putting the caller's tag and ":
 * " in front of the text. Each writing method first asks enabled(), so a debug-only logger is
 * silent unless the module tag is loggable at DEBUG. Two-argument methods call Log.d, i, w or e
 * directly, while those with a throwable go through write, which adds the stack trace on a new
 * line. The log, logInfo, logEvent, logError and logException names only delegate.
 */
package logging;

import android.util.Log;

/**
 * A log for one module: every message goes to the Android log under the module's tag, prefixed
 * with the caller's own tag. A debug-only logger writes only while its tag is loggable at DEBUG.
 */
public class TaggedLogger {
    public final String moduleTag;
    public final boolean debugOnly;

    public TaggedLogger(String moduleTag, boolean debugOnly) {
        this.moduleTag = moduleTag;
        this.debugOnly = debugOnly;
    }

    private boolean enabled() {
        // Checked on every call, not cached, so a change to the tag's loggable level takes effect
        // on this same logger.
        return !debugOnly || Log.isLoggable(moduleTag, Log.DEBUG);
    }

    public void log(String tag, String msg) {
        info(tag, msg);
    }

    public void debug(String tag, String msg) {
        if (enabled()) {
            // Example: module "Pay", tag "Order" and msg "start" log "Order: start" under "Pay".
            Log.d(moduleTag, tag + ": " + msg);
        }
    }

    public void info(String tag, String msg) {
        if (enabled()) {
            Log.i(moduleTag, tag + ": " + msg);
        }
    }

    public void error(String tag, String msg) {
        if (enabled()) {
            Log.e(moduleTag, tag + ": " + msg);
        }
    }

    public void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public void warn(String tag, String msg) {
        if (enabled()) {
            Log.w(moduleTag, tag + ": " + msg);
        }
    }

    public void warn(String tag, String msg, Throwable throwable) {
        write(Log.WARN, tag, msg, throwable);
    }

    public void error(String tag, String msg, Throwable throwable) {
        write(Log.ERROR, tag, msg, throwable);
    }

    private void write(int priority, String tag, String msg, Throwable throwable) {
        if (enabled()) {
            // Log.getStackTraceString returns an empty string for a null throwable, so such a line
            // ends in a bare newline.
            Log.println(priority, moduleTag, tag + ": " + msg + "\n" + Log.getStackTraceString(throwable));
        }
    }

    public void logError(String tag, Throwable throwable) {
        // String.valueOf gives the throwable's toString, or "null" for a null throwable.
        error(tag, String.valueOf(throwable), throwable);
    }

    public void logError(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }

    public void logEvent(String tag, String msg) {
        // Events are written at WARN, not INFO.
        warn(tag, msg);
    }

    public void logException(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    public void logException(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }

    public void i(String tag, String msg, Throwable throwable) {
        write(Log.INFO, tag, msg, throwable);
    }

    /**
     * Unlike debug(tag, msg), this goes through write and so adds a newline and a stack trace.
     */
    public void d(String tag, String msg, Throwable throwable) {
        write(Log.DEBUG, tag, msg, throwable);
    }
}
