package com.kwai.chat.kwailink.log;

/**
 * The link client's logger: log writes a record, logError writes a record with its error.
 */
public interface KLog {

    enum KLogLevel {
        kVerbose,
        kDebug,
        kInfo,
        kWarn,
        kError
    }

    void log(String tag, KLogLevel level, String method, String message);

    void logError(String tag, KLogLevel level, String method, String message, Throwable error);
}
