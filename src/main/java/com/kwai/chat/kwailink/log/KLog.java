package com.kwai.chat.kwailink.log;

/**
 * The link client's logger: b writes a record, a writes a record with its error.
 */
public interface KLog {

    enum KLogLevel {
        kVerbose,
        kDebug,
        kInfo,
        kWarn,
        kError
    }

    void b(String tag, KLogLevel level, String method, String message);

    void a(String tag, KLogLevel level, String method, String message, Throwable error);
}
