package com.kwai.chat.kwailink.log;

import android.util.Log;

/**
 * Log lines of the link client, written to the system log under their tag.
 */
public final class LinkLog {

    private LinkLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
