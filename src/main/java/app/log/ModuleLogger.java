package app.log;

import android.util.Log;

/**
 * Base of the per-module loggers (FlyWheelConfig, CommonUtil, WebviewSingleton): each line goes to
 * logcat under the caller's tag, prefixed with the module name. A module created debug-only writes
 * its log and info lines only where the tag is loggable at DEBUG; warnings and errors always go out.
 */
public class ModuleLogger {
    private final String mModuleName;
    private final boolean mDebugOnly;

    public ModuleLogger(String moduleName, boolean debugOnly) {
        mModuleName = moduleName;
        mDebugOnly = debugOnly;
    }

    public void log(String tag, String message) {
        if (!mDebugOnly || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, format(message));
        }
    }

    public void info(String tag, String message) {
        if (!mDebugOnly || Log.isLoggable(tag, Log.DEBUG)) {
            Log.i(tag, format(message));
        }
    }

    public void logInfo(String tag, String message) {
        info(tag, message);
    }

    public void logEvent(String tag, String message) {
        Log.w(tag, format(message));
    }

    public void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, format(message), throwable);
    }

    public void logException(String tag, Throwable throwable) {
        Log.e(tag, format(String.valueOf(throwable)), throwable);
    }

    public void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, format(message), throwable);
    }

    private String format(String message) {
        return "[" + mModuleName + "] " + message;
    }
}
