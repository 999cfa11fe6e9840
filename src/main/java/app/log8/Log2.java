/*
 * Static logging front end: each call forwards to the sink in logger, if one is set, under a fixed
 * feature string, with the tag and message joined by " - ".
 */
package app.log8;

import androidx.annotation.NonNull;

public final class Log2
{
    public static LogSink logger;

    public static void logError(@NonNull String tag, @NonNull String message)
    {
        // The field is read once, so the null check and the call use the same reference even if
        // logger is reassigned in between.
        LogSink l = logger;
        if (l != null)
        {
            l.error("GROOT", tag + " - " + message);
        }
    }

    public static void logInfo(@NonNull String tag, @NonNull String message)
    {
        LogSink l = logger;
        if (l != null)
        {
            l.info("GROOT", tag + " - " + message);
        }
    }
}
