package com.kwai.performance.uei.monitor.model;

/**
 * A problem the UI-interaction monitor found: its reason, extra text and the page capture.
 */
public class UeiBaseReport {
    public String reason;
    public String extra;
    public String screenCap;

    /** Drops the bulky capture, for a retry when the report is too big to serialize. */
    public void trim() {
        screenCap = null;
    }
}
