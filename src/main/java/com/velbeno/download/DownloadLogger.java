/*
 * Passes each message and its tag to KLogger, info to KLogger.info and log to KLogger.log.
 */
package com.velbeno.download;

import com.velbeno.utility.KLogger;

/** Log of the download manager. */
public final class DownloadLogger {

    private DownloadLogger() {
    }

    public static void info(String tag, String msg) {
        KLogger.info(tag, msg);
    }

    public static void log(String tag, String msg) {
        KLogger.log(tag, msg);
    }
}
