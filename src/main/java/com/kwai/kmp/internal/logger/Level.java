package com.kwai.kmp.internal.logger;

/**
 * Log levels, least severe first.
 */
public enum Level {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
