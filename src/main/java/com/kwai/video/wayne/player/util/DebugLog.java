package com.kwai.video.wayne.player.util;

import android.util.Log;

/**
 * The player SDK's log, written to the Android log.
 */
public class DebugLog {

    /** A log sink taking each level's lines. */
    public interface LogInterface {
        void v(String tag, String message);

        void d(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);

        void e(String tag, String message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
