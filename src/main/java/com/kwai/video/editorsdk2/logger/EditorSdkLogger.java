/*
 * Routes the editor SDK's debug, info, warning and error lines to the app's debug logger when one
 * is set, else to the Android log; the one-argument forms use the tag NorsaTra2, and no form
 * passes a throwable.
 */
package com.kwai.video.editorsdk2.logger;

import android.util.Log;

/**
 * The editor SDK's log: lines go to the debug logger the app sets, else to the Android log.
 */
public final class EditorSdkLogger {
    private static final String TAG = "NorsaTra2";

    /**
     * Null until setDebugLogger is called; setting null sends lines back to the Android log.
     */
    private static volatile EditorSdkDebugLogger debugLogger;

    private EditorSdkLogger() {
    }

    public static void setDebugLogger(EditorSdkDebugLogger logger) {
        debugLogger = logger;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        // Read once into a local, so a concurrent setDebugLogger(null) between the null check and
        // the call cannot make the call hit null.
        EditorSdkDebugLogger logger = debugLogger;
        if (logger != null) {
            logger.d(tag, message, null);
        } else {
            Log.d(tag, message);
        }
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        EditorSdkDebugLogger logger = debugLogger;
        if (logger != null) {
            logger.i(tag, message, null);
        } else {
            Log.i(tag, message);
        }
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        EditorSdkDebugLogger logger = debugLogger;
        if (logger != null) {
            logger.w(tag, message, null);
        } else {
            Log.w(tag, message);
        }
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        EditorSdkDebugLogger logger = debugLogger;
        if (logger != null) {
            logger.e(tag, message, null);
        } else {
            Log.e(tag, message);
        }
    }
}
