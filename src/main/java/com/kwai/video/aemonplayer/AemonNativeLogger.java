package com.kwai.video.aemonplayer;

import android.util.Log;

/**
 * The audio player's log, written at info, warning or error level under the caller's tag.
 */
public class AemonNativeLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
