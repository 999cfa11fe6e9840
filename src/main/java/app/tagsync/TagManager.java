/*
 * Holds the shared tag sync state: entries keyed by tag, the last connection state and the pending
 * check. syncEnabled is true when no check is pending; scheduleSync clears it and schedules
 * TagCheckTask after 5000 ms, and cancelSync sets it back and cancels the task.
 */
package app.tagsync;

import app.thread2.NamedThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TagManager {
    public static final Map<String, TagEntry> tagEntries = new ConcurrentHashMap<>();
    public static volatile ScheduledExecutorService scheduler;
    public static boolean syncEnabled = true;
    public static ScheduledFuture<?> scheduledTask;
    /**
     * Starts at -1, so the first state StateChangeTask receives always counts as a change.
     */
    public static int connectState = -1;
    public static final Runnable syncTask = TagCheckTask.instance;

    /**
     * Double-checked locking on the volatile field creates one single-thread scheduler lazily, so
     * checks never run in parallel.
     */
    public static ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            synchronized (TagManager.class) {
                if (scheduler == null) {
                    scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("TagManager"));
                }
            }
        }
        return scheduler;
    }

    public static void scheduleSync() {
        // Nothing is scheduled while a check is already pending or while the state is not 2.
        if (syncEnabled && connectState == 2) {
            syncEnabled = false;
            if (scheduledTask != null) {
                scheduledTask.cancel(false);
            }
            scheduledTask = getScheduler().schedule(syncTask, 5000L, TimeUnit.MILLISECONDS);
        }
    }

    public static void cancelSync() {
        syncEnabled = true;
        if (scheduledTask != null) {
            scheduledTask.cancel(false);
        }
    }
}
