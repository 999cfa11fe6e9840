package com.kwai.kmp.internal.logger;

import androidx.annotation.Nullable;

import app.kmp.LoggerRegistry;

import java.util.List;

/**
 * A tagged logger of the shared modules; its lines go to its appenders, by default the app's
 * registered ones.
 */
public final class Logger {
    public final String tag;
    @Nullable
    public final List<LogAppender> appenders;

    public Logger(String tag) {
        this(tag, LoggerRegistry.loggers);
    }

    public Logger(String tag, @Nullable List<LogAppender> appenders) {
        this.tag = tag;
        this.appenders = appenders;
    }
}
