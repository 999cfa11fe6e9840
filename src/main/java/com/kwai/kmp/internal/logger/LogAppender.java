package com.kwai.kmp.internal.logger;

/**
 * Where a Logger's lines go; it takes the lines at or above its minimum level.
 */
public interface LogAppender {
    Level minLevel();

    void log(Level level, String tag, String message);
}
