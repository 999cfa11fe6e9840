package com.velbeno.gifshow.performance.monitor;

import app.log.report.EventLogUtils;

/** The performance monitors' logger: their custom events (such as an exception's stack) go to the event log. */
public final class PerformanceMonitorLogger {
    public static final PerformanceMonitorLogger INSTANCE = new PerformanceMonitorLogger();

    public void logCustomEvent(String key, String value) {
        EventLogUtils.logCustomEvent(key, value);
    }
}
