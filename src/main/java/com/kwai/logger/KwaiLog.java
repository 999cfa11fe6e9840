/*
 * A singleton that holds the load-sampling settings, plus static helpers that build a LogRecord
 * and print it through android.util.Log. debug, info, warn and error pass m's record to a; log and
 * g go to info, and c goes to debug. f is the only helper that carries a throwable, sent at ERROR
 * through l. The tag and priority are worked out only when a writes the record.
 */
package com.kwai.logger;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import lps.spine.LpsConfig;
import lps.spine.LpsListener;

/**
 * The app's log entry: lines go to the system log, under "biz/tag". Levels are the bit codes
 * 1 verbose, 2 debug, 4 info, 8 warn, 16 error. m, l and k build a record, a writes one.
 */
public final class KwaiLog {

    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 4;
    public static final int WARN = 8;
    public static final int ERROR = 16;

    /** One log line: its level, biz and tag, method, message and error. */
    public static final class LogRecord {
        public final int level;
        public final String biz;
        public final String tag;
        public final String message;
        public final Throwable error;
        /**
         * Set when the record is built, not when it is written; a never prints it.
         */
        public final long timestamp = System.currentTimeMillis();

        public LogRecord(int level, String biz, String tag, String message, Throwable error) {
            this.level = level;
            this.biz = biz;
            this.tag = tag;
            this.message = message;
            this.error = error;
        }

        @Override
        public String toString() {
            // Leaves out the level and error; a builds its own tag and message instead.
            return "[" + biz + "][" + tag + "] " + message;
        }
    }

    /**
     * Created eagerly when the class loads.
     */
    private static final KwaiLog INSTANCE = new KwaiLog();

    /** The load-per-second sampling settings; null until configured, which leaves it off. */
    public volatile LpsConfig lpsConfig;
    /** Told of slow scenes found by the sampling; null when nobody listens. */
    public volatile LpsListener lpsListener;

    private KwaiLog() {
    }

    public static KwaiLog getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        // Reads the application from the framework's ActivityThread, so callers need no context of
        // their own.
        return ActivityThread.currentApplication();
    }

    public static LogRecord m(String biz, int level, String tag, String message) {
        return new LogRecord(level, biz, tag, message, null);
    }

    public static LogRecord l(String biz, int level, String tag, String message, Throwable error) {
        return new LogRecord(level, biz, tag, message, error);
    }

    /**
     * Takes the message before the tag, unlike m and l, and sets biz to "", so a prints under the
     * bare tag.
     */
    public static LogRecord k(int level, String message, String tag) {
        return new LogRecord(level, "", tag, message, null);
    }

    /** Writes the record to the system log. */
    public static void a(LogRecord record) {
        // For example, biz "feed" and tag "Player" give "feed/Player"; a null or empty biz keeps
        // the tag alone.
        String tag = record.biz == null || record.biz.isEmpty() ? record.tag : record.biz + "/" + record.tag;
        int priority;
        // Only an exact bit code is matched: INFO and any other value, such as 0 or the
        // combination 6, print at INFO.
        switch (record.level) {
            case VERBOSE:
                priority = Log.VERBOSE;
                break;
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            case ERROR:
                priority = Log.ERROR;
                break;
            default:
                priority = Log.INFO;
                break;
        }
        // With an error, its stack trace follows the message on a new line; a null message prints
        // as "null" either way.
        String message = record.error == null
                ? String.valueOf(record.message)
                : record.message + "\n" + Log.getStackTraceString(record.error);
        // A null tag is printed as "null".
        Log.println(priority, String.valueOf(tag), message);
    }

    public static void debug(String biz, String tag, String message) {
        a(m(biz, DEBUG, tag, message));
    }

    public static void info(String biz, String tag, String message) {
        a(m(biz, INFO, tag, message));
    }

    public static void warn(String biz, String tag, String message) {
        a(m(biz, WARN, tag, message));
    }

    public static void error(String biz, String tag, String message) {
        a(m(biz, ERROR, tag, message));
    }

    public static void log(String biz, String tag, String message) {
        info(biz, tag, message);
    }

    public static void c(String biz, String tag, String message) {
        debug(biz, tag, message);
    }

    public static void g(String biz, String tag, String message) {
        info(biz, tag, message);
    }

    public static void f(String biz, String tag, String message, Throwable error) {
        a(l(biz, ERROR, tag, message, error));
    }
}
