package logging;

import android.util.Log;

/**
 * A small log: messages without a tag go under "Log2".
 */
public final class Log2 {
    private static final String TAG = "Log2";

    private Log2() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    /** Logs a handled exception. */
    public static void h(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
