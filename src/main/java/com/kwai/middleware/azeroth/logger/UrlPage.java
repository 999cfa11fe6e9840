package com.kwai.middleware.azeroth.logger;

/**
 * The page an event happened on.
 */
public interface UrlPage {
    static UrlPageImpl.Builder builder() {
        return new UrlPageImpl.Builder();
    }
}
