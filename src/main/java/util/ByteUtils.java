/*
 * Writes messages and throwables to the Android log under one tag; the three throwable methods all
 * log at error level with the throwable's string as the message.
 */
package util;

import android.util.Log;

/**
 * Log helpers of the device-id and network layer.
 */
public final class ByteUtils {
    private static final String TAG = "ByteUtils";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void onError(Throwable throwable) {
        error(throwable);
    }
}
