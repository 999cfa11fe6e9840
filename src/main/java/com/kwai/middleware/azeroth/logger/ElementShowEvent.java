package com.kwai.middleware.azeroth.logger;

/**
 * An element shown on a page.
 */
public interface ElementShowEvent {
    String action();
}
