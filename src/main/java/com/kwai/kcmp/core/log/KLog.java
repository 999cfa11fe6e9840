package com.kwai.kcmp.core.log;

import android.util.Log;

/**
 * Log of the KCMP page framework, written to logcat.
 */
public final class KLog {
    public static final KLog INSTANCE = new KLog();

    private KLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
