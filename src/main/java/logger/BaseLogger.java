package logger;

import android.util.Log;

/**
 * A module's log: each line goes to the Android log under the module's name, prefixed by the
 * caller's tag. Debug lines are written only for a verbose module.
 */
public class BaseLogger {
    protected final String module;
    protected final boolean verbose;

    public BaseLogger(String module, boolean verbose) {
        this.module = module;
        this.verbose = verbose;
    }

    private String line(String tag, String message) {
        return tag + ": " + message;
    }

    public void d(String tag, String message, Throwable throwable) {
        if (verbose) {
            Log.d(module, line(tag, message), throwable);
        }
    }

    public void i(String tag, String message, Throwable throwable) {
        Log.i(module, line(tag, message), throwable);
    }

    public void info(String tag, String message) {
        Log.i(module, line(tag, message));
    }

    public void log(String tag, String message) {
        info(tag, message);
    }

    public void logInfo(String tag, String message) {
        info(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(module, line(tag, message));
    }

    public void warn(String tag, String message, Throwable throwable) {
        Log.w(module, line(tag, message), throwable);
    }

    public void error(String tag, String message) {
        Log.e(module, line(tag, message));
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(module, line(tag, message), throwable);
    }

    public void logError(String tag, Throwable throwable) {
        Log.e(module, line(tag, String.valueOf(throwable)), throwable);
    }
}
