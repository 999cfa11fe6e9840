package com.kwai.middleware.azeroth.logger;

/**
 * An exception a page reports.
 */
public interface ExceptionEvent {
    String message();
}
