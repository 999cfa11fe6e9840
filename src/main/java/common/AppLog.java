package common;

import android.util.Log;

/**
 * The app's tagged log: each level goes to the Android log under the caller's tag.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs the message followed by the value it names. */
    public static void infoWithValue(String tag, String message, Object value) {
        Log.i(tag, message + value);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
