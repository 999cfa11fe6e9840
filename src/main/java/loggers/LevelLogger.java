/*
 * Gives each level method its android.util.Log priority and passes it to one private log method,
 * which drops messages below the threshold given at construction and prints the rest through
 * Log.println.
 */
package loggers;

import android.util.Log;

import logging.Logger2;

/**
 * Writes to logcat the messages whose priority (android.util.Log's VERBOSE 2 to ERROR 6) is at
 * least the level it was made with.
 */
public class LevelLogger implements Logger2 {
    /**
     * The lowest priority written; e.g. 5 (WARN) keeps w and e and drops v, d and i.
     */
    public final int level;

    public LevelLogger(int level) {
        this.level = level;
    }

    private void log(int priority, String tag, String message, Throwable throwable) {
        if (priority < level) {
            return;
        }
        // A throwable's stack trace goes on the line after the message; a null message with a
        // throwable becomes "null" followed by the trace.
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        // Log.println needs a non-null message, so a null message without a throwable is written
        // as "null".
        Log.println(priority, tag, text == null ? "null" : text);
    }

    @Override
    public void d(String tag, String message, Throwable throwable) {
        log(Log.DEBUG, tag, message, throwable);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    @Override
    public void i(String tag, String message, Throwable throwable) {
        log(Log.INFO, tag, message, throwable);
    }

    @Override
    public void v(String tag, String message, Throwable throwable) {
        log(Log.VERBOSE, tag, message, throwable);
    }

    @Override
    public void w(String tag, String message, Throwable throwable) {
        log(Log.WARN, tag, message, throwable);
    }
}
