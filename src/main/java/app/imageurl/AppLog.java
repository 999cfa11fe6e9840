/*
 * Sends messages to the appenders of one shared logger and filters each appender by its minimum
 * level. info and log run the same loop and differ only in the level they pass, INFO or DEBUG. A
 * null appender list makes either call do nothing. The static initializer creates the singleton
 * and the logger once, before either method can run.
 */
package app.imageurl;

import com.kwai.kmp.internal.logger.Level;
import com.kwai.kmp.internal.logger.LogAppender;
import com.kwai.kmp.internal.logger.Logger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AppLog {
    @NotNull
    public static final Logger logger;
    public static final int MAX_LEVEL;
    @NotNull
    public static final AppLog INSTANCE;

    public final void info(@NotNull String message) {
        Logger currentLogger = logger;
        Level level = Level.INFO;
        List<LogAppender> appenders = currentLogger.appenders;
        if (appenders != null) {
            for (LogAppender appender : appenders) {
                // Only appenders whose threshold is at or below INFO receive the message
                if (appender.minLevel().compareTo(level) <= 0) {
                    appender.log(level, currentLogger.tag, message);
                }
            }
        }
    }

    /**
     * Works like info but at DEBUG. An appender receives the message only when its minimum level
     * compares at or below DEBUG.
     */
    public final void log(@NotNull String message) {
        Logger currentLogger = logger;
        Level level = Level.DEBUG;
        List<LogAppender> appenders = currentLogger.appenders;
        if (appenders != null) {
            for (LogAppender appender : appenders) {
                if (appender.minLevel().compareTo(level) <= 0) {
                    appender.log(level, currentLogger.tag, message);
                }
            }
        }
    }

    static {
        AppLog instance = new AppLog();
        INSTANCE = instance;
        Logger defaultLogger = new Logger("");
        logger = defaultLogger;
        MAX_LEVEL = 8;
    }
}
