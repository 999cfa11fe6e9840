package app.tracker;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * Times the stages of a scan: begin(session) starts a session's clock, mark(stage, session, done)
 * logs how long after the begin the stage came.
 */
public final class ScanTracker {
    public static final ScanTracker INSTANCE = new ScanTracker();

    private final Map<String, Long> begins = new HashMap<>();

    private ScanTracker() {
    }

    public synchronized void begin(String session) {
        begins.put(session, SystemClock.elapsedRealtime());
    }

    public synchronized void mark(String stage, String session, boolean done) {
        Long begin = begins.get(session);
        long elapsed = begin == null ? -1 : SystemClock.elapsedRealtime() - begin;
        Logger.info("ScanTracker", session + " " + stage + (done ? " done" : " started") + " after " + elapsed + " ms");
    }
}
