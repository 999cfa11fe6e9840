package com.kwai.video.clipkit;

import com.velbeno.utility.KLogger;

/**
 * The clip kit's log: each level goes to the app's KLogger under the caller's tag.
 */
public final class KSClipLog {

    private KSClipLog() {
    }

    public static void v(String tag, String msg) {
        KLogger.verbose(tag, msg);
    }

    public static void i(String tag, String msg) {
        KLogger.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        KLogger.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        KLogger.error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        KLogger.error(tag, msg, throwable);
    }
}
