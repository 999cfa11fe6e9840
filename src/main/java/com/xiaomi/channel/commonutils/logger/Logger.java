/*
 * Routes leveled log messages through one replaceable LoggerInterface held in static state. Each
 * public entry point (verbose 0, debug 1, info and warn 2, error 4) checks isLoggable, prefixes
 * the message with the current thread id and an optional bracketed tag, and passes it to log4,
 * log3 or log2, which compare the level with logLevel again before calling the logger. init sets
 * the two flags that printLog and printLogTagged read, and startTimer and endTimer share two maps
 * keyed by generated ids to measure elapsed time.
 */
package com.xiaomi.channel.commonutils.logger;

import android.content.Context;
import android.os.Process;

import com.xiaomi.push.FilterPageViewModel;

import debug.DebugFlags;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Logger {
    public static Context context;
    /**
     * Minimum level that reaches the logger; with the default 2, info, warn and error pass while
     * debug and verbose are dropped.
     */
    public static int logLevel = 2;
    public static boolean debugEnabled = false;
    public static boolean logEnabled = false;
    /**
     * Built once at class load from the current process id.
     */
    public static String tag = "XMPush-" + Process.myPid();
    public static LoggerInterface logger = new DefaultLogger();
    public static final HashMap<Integer, Long> startTimes = new HashMap<>();
    public static final HashMap<Integer, String> startNames = new HashMap<>();
    public static final Integer invalidId = -1;
    /**
     * Starts at 1 and is incremented before use, so the first timer id is 2 and never equals
     * invalidId.
     */
    public static AtomicInteger idGenerator = new AtomicInteger(1);

    public static class DefaultLogger implements LoggerInterface {
        /**
         * Copied from Logger.tag when the instance is built; setTag changes only this instance,
         * not the static tag.
         */
        public String tag = Logger.getTag();

        @Override // com.xiaomi.channel.commonutils.logger.LoggerInterface
        public void log(String msg) {
            // The default logger writes nothing in the shown code; visible output depends on a
            // LoggerInterface installed through setLogger.
            int i = DebugFlags.debugEnabled;
        }

        @Override // com.xiaomi.channel.commonutils.logger.LoggerInterface
        public void log(String content, Throwable t) {
            int i = DebugFlags.debugEnabled;
        }

        @Override // com.xiaomi.channel.commonutils.logger.LoggerInterface
        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static void error(String msg) {
        if (isLoggable(4)) {
            log4(4, withThreadInfo(msg));
        }
    }

    public static void errorTagged(String tag2, String msg) {
        if (isLoggable(4)) {
            log4(4, formatThreadTagged(tag2, msg));
        }
    }

    public static void debug(String msg) {
        // This gate and log4 both filter at level 1, so output appears only
        // when logLevel is 1 or lower.
        if (isLoggable(1)) {
            log4(1, withThreadInfo(msg));
        }
    }

    public static void debugFormat(String msg, Object... args) {
        if (isLoggable(1)) {
            log4(1, format(msg, args));
        }
    }

    public static void debugTagged(String tag2, String msg) {
        if (isLoggable(1)) {
            log4(1, formatThreadTagged(tag2, msg));
        }
    }

    public static void info(String msg, Object... args) {
        if (isLoggable(2)) {
            log4(2, format(msg, args));
        }
    }

    public static void infoTagged(String tag2, String msg) {
        if (isLoggable(2)) {
            log4(2, formatThreadTagged(tag2, msg));
        }
    }

    public static void warn(String msg) {
        if (isLoggable(2)) {
            log4(2, withThreadInfo(msg));
        }
    }

    public static void verbose(String msg) {
        if (isLoggable(0)) {
            log4(0, withThreadInfo(msg));
        }
    }

    public static void log4(int level, String msg) {
        // Filters again so that callers reaching log4, log3 or log2 without isLoggable are still
        // held to logLevel.
        if (level >= logLevel) {
            logger.log(msg);
        } else {
            boolean b = isDebugMode();
        }
    }

    public static void log3(int level, String msg, Throwable t) {
        if (level >= logLevel) {
            logger.log(msg, t);
        } else {
            boolean b = isDebugMode();
        }
    }

    public static void log2(int level, Throwable t) {
        if (level >= logLevel) {
            logger.log("", t);
        } else {
            boolean b = isDebugMode();
        }
    }

    /**
     * The first argument becomes the bracketed tag and the rest are appended with no separator;
     * for example format("a", 1, "b") on thread 7 gives "[Tid:7] [a] 1b". info and debugFormat
     * pass their message as tag2. With null or no extra arguments only the thread and tag prefix
     * is returned.
     */
    public static String format(String tag2, Object... msgs) {
        StringBuilder builder = new StringBuilder();
        builder.append("[Tid:" + Thread.currentThread().getId() + "] ");
        builder.append("[" + tag2 + "] ");
        if (msgs != null && msgs.length > 0) {
            for (Object s : msgs) {
                builder.append(s);
            }
        }
        return builder.toString();
    }

    public static String formatTag(String tag2, String msg) {
        return "[" + tag2 + "] " + msg;
    }

    public static String formatThreadTagged(String tag2, String msg) {
        return getThreadInfo() + formatTag(tag2, msg);
    }

    public static void error(String msg, Throwable t) {
        if (isLoggable(4)) {
            log3(4, withThreadInfo(msg), t);
        }
    }

    public static void error(Throwable tr) {
        if (isLoggable(4)) {
            log2(4, tr);
        }
    }

    public static Integer startTimer(String note) {
        if (logLevel <= 1) {
            // Timing runs only at debug level or lower; the start time and note are stored under
            // the same id so endTimer can pair them.
            Integer timerId = Integer.valueOf(idGenerator.incrementAndGet());
            startTimes.put(timerId, Long.valueOf(System.currentTimeMillis()));
            startNames.put(timerId, note);
            logger.log(note + " starts");
            return timerId;
        }
        // Returned when timing is off; endTimer finds no entry for it and logs nothing.
        return invalidId;
    }

    public static void init(Context context2) {
        context = context2;
        // debugEnabled sends printLog and printLogTagged straight to logging; logEnabled, set
        // below, makes them skip logging when debugEnabled is false.
        if (FilterPageViewModel.isDebuggable(context2)) {
            debugEnabled = true;
        }
        if (FilterPageViewModel.isLogSuppressed()) {
            logEnabled = true;
        }
    }

    public static void endTimer(Integer timerId) {
        // The level is checked before the lookup, so if logLevel rises above 1 after startTimer,
        // the entry stays in both maps.
        if (logLevel <= 1 && startTimes.containsKey(timerId)) {
            long start = startTimes.remove(timerId).longValue();
            String note = startNames.remove(timerId);
            long diff = System.currentTimeMillis() - start;
            logger.log(note + " ends in " + diff + " ms");
        }
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static String getTag() {
        return tag;
    }

    public static boolean isLoggable(int level) {
        // Since isDebugMode returns false, this reduces to level >= logLevel.
        return level >= logLevel || isDebugMode();
    }

    public static void setLogger(LoggerInterface logger2) {
        logger = logger2;
    }

    public static void setLogLevel(int logLevel2) {
        // An out-of-range value is reported at level 2, judged against the previous level, and
        // then stored anyway.
        if (logLevel2 < 0 || logLevel2 > 5) {
            log4(2, "set log level as " + logLevel2);
        }
        logLevel = logLevel2;
    }

    // Logs at info level unless the quiet flag was set during init; debug mode always logs.
    public static void printLogTagged(String tag2, String str) {
        if (debugEnabled) {
            infoTagged(tag2, str);
        } else {
            if (DebugFlags.debugEnabled != 0) {
                formatThreadTagged(tag2, str);
            }
            if (!logEnabled) {
                infoTagged(tag2, str);
            }
        }
    }

    public static void printLog(String str) {
        if (debugEnabled) {
            // warn logs at level 2, so with logLevel above 2 nothing reaches the logger even when
            // debugEnabled is set.
            warn(str);
        } else {
            if (DebugFlags.debugEnabled != 0) {
                withThreadInfo(str);
            }
            if (!logEnabled) {
                warn(str);
            }
        }
    }

    public static String getThreadInfo() {
        return "[Tid:" + Thread.currentThread().getId() + "] ";
    }

    public static String withThreadInfo(String msg) {
        return getThreadInfo() + msg;
    }
}
