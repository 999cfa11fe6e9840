package com.kwai.performance.fluency.page.monitor.tracker.base;

/**
 * Base of the page monitor's trackers. A tracker drops the events it is given until the page
 * monitor has set it up.
 */
public abstract class Tracker {
    private volatile boolean initialized;

    /** Marks the tracker set up; events from now on are handled. */
    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
