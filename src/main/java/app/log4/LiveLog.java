package app.log4;

import androidx.annotation.NonNull;

/**
 * Prefixes live log tags and forwards them to the installed printer, if any.
 */
public class LiveLog {
    public static String tagPrefix = "[WayneLog]Live ";

    public static LogPrinter printer;

    public static void log(@NonNull String tag, @NonNull String info) {
        // With no printer installed, logs are dropped silently. The printer and the prefix are
        // mutable statics.
        if (null != printer) {
            printer.print(tagPrefix + tag, info);
        }
    }
}
