package logger;

import android.util.Log;

/**
 * The log of the web container (Yoda): info, error and plain lines under the caller's tag.
 */
public final class YodaLogger {
    public static final YodaLogger instance = new YodaLogger();

    private static final String TAG = "YodaLogger";

    private YodaLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void logError(String msg) {
        Log.e(TAG, msg);
    }
}
