package app.log8;

import g0.a_2;

public final class Log2
{
    public static LogSink logger;

    public static void logError(@a_2 String tag, @a_2 String message)
    {
        // Copy the field once so a concurrent reset to null cannot slip between the check and the
        // call.
        LogSink l = logger;
        if (l != null)
        {
            l.error("GROOT", tag + " - " + message);
        }
    }

    public static void logInfo(@a_2 String tag, @a_2 String message)
    {
        LogSink l = logger;
        if (l != null)
        {
            l.info("GROOT", tag + " - " + message);
        }
    }
}
