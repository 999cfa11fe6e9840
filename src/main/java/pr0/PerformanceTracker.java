package pr0;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.KrnLogger;

/** Marks named points of a launch with the time since boot at which they were reached. */
public final class PerformanceTracker {
    public static final PerformanceTracker instance = new PerformanceTracker();

    private final Map<String, Long> marks = new ConcurrentHashMap<>();

    private PerformanceTracker() {
    }

    public void mark(String name) {
        long now = SystemClock.elapsedRealtime();
        marks.put(name, now);
        KrnLogger.info("PerformanceTracker", name + " at " + now);
    }
}
