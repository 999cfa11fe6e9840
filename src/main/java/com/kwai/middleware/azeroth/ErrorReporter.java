package com.kwai.middleware.azeroth;

/**
 * Takes the errors the middleware catches and does not rethrow.
 */
public interface ErrorReporter {
    void report(Throwable throwable);
}
