package com.velbeno.gifshow.util;

import com.velbeno.utility.Log;

/**
 * Writes a caught exception to the app log at error level, with the tag and message of the part
 * that caught it.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
