/*
 * Merges a page's batch events and one native event into a new list and hands it to the batch
 * reporter, returning the reporter's result when run as a Callable.
 */
package app.sessionlog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.batch.BatchReporter;

/**
 * Adds a page's batch events, and a native one, to the session's batch; returns how many were sent.
 */
public final class H5BatchEventsTask implements Callable<Integer> {
    private final SessionLogger logger;
    private final EventItem nativeEvent;
    private final boolean report;
    private final String triggerType;
    private final List<?> batchEventList;

    public H5BatchEventsTask(SessionLogger logger, EventItem nativeEvent, boolean report, String triggerType, List<?> batchEventList) {
        this.logger = logger;
        this.nativeEvent = nativeEvent;
        this.report = report;
        this.triggerType = triggerType;
        this.batchEventList = batchEventList;
    }

    @Override
    public Integer call() {
        // A new list leaves the caller's list untouched; a null list or a null native event is
        // skipped, so the page's events come first and the native one last.
        List<Object> events = new ArrayList<>();
        if (batchEventList != null) {
            events.addAll(batchEventList);
        }
        if (nativeEvent != null) {
            events.add(nativeEvent);
        }
        return BatchReporter.INSTANCE.add(logger, events, triggerType, report);
    }
}
