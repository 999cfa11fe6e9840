package app.log4;

import g0.a_2;

/**
 * Prefixes live log tags and forwards them to the installed printer, if any.
 */
public class LiveLog {
    public static String tagPrefix = "[WayneLog]Live ";

    public static LogPrinter printer;

    public static void log(@a_2 String tag, @a_2 String info) {
        // With no printer installed, logs are dropped silently. The printer and the prefix are
        // mutable statics.
        if (null != printer) {
            printer.print(tagPrefix + tag, info);
        }
    }
}
