/*
 * Tracks activities and their lifecycle status in a LinkedHashMap whose iteration order encodes
 * recency. onResume moves an activity to the tail, so the last entry is the most recently resumed
 * one. onPause only updates activities already present. Entries hold weak references, so
 * purgeCleared drops those whose activity has been collected, and only some queries call it.
 */
package com.facebook.react;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityContext {

    /**
     * Keyed by hashCode, so two activities with equal hash codes share one entry. Weak references
     * keep the map from holding activities alive.
     */
    private LinkedHashMap<Integer, ActivityEntry> activities = new LinkedHashMap();

    public enum Status {
        INITIALIZED, RESUMED, PAUSED;
    }

    public final class ActivityEntry {

        public WeakReference<Activity> activityRef = null;
        public Status status = Status.INITIALIZED;

        public ActivityEntry(Activity activity, Status status) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.status = status;
        }
    }

    /**
     * Activities that were never tracked report false.
     */
    public final boolean isPaused(Activity activity) {
        ActivityEntry activityEntry = activities.get(activity.hashCode());
        if (activityEntry != null && activityEntry.status == Status.PAUSED) {
            return true;
        }
        return false;
    }

    /**
     * Returns the tail entry's activity. That can be null if the activity was collected, since
     * this method does not purge.
     */
    public final Activity getLastActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // 返回最后一个
        Map.Entry<Integer, ActivityEntry> entry = null;
        Iterator iterator = activities.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry<Integer, ActivityEntry>) iterator.next();
        }
        if (entry != null) {
            return entry.getValue().activityRef.get();
        } else {
            return null;
        }
    }

    // RESUMED状态的最后一个节点
    public final Activity getResumedActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        Map.Entry<Integer, ActivityEntry> entryNeed = null;
        Map.Entry<Integer, ActivityEntry> entry = null;
        Iterator iterator = activities.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry<Integer, ActivityEntry>) iterator.next();
            if (entry.getValue().status == Status.RESUMED) {
                entryNeed = entry;
            }
        }
        if (entryNeed != null) {
            return entryNeed.getValue().activityRef.get();
        } else {
            return null;
        }
    }

    public final boolean hasActivities() {
        // Purges first so collected activities do not count.
        purgeCleared();
        return activities.isEmpty() == false;
    }

    public final boolean contains(Activity activity) {
        if (activity == null)
            return false;
        purgeCleared();
        return activities.containsKey(activity.hashCode());
    }

    /**
     * No purge here, so a collected entry still marked RESUMED makes this return true.
     */
    public final boolean hasResumed() {
        Iterator iterator = this.activities.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, ActivityEntry> entry = (Map.Entry<Integer, ActivityEntry>) iterator.next();
            if (entry.getValue().status == Status.RESUMED) {
                return true;
            }
        }
        return false;
    }

    public final void remove(Activity activity) {
        if (activity == null)
            return;
        activities.remove(activity.hashCode());
    }

    public final void onPause(Activity activity) {
        if (activity == null)
            return;
        if (activities.containsKey(activity.hashCode())) {
            // Re-putting an existing key keeps its position in a LinkedHashMap, so pausing never
            // reorders entries.
            activities.put(activity.hashCode(), new ActivityEntry(activity, Status.PAUSED));
        }
    }

    public final void onResume(Activity activity) {
        if (activity == null)
            return;

        // 删除旧的
        activities.remove(activity.hashCode());
        // 添加新的到队尾
        activities.put(activity.hashCode(), new ActivityEntry(activity, Status.RESUMED));
    }

    public final void clear() {
        activities.clear();
    }

    // 清除掉已经被回收的Activity
    public final void purgeCleared() {
        Map.Entry<Integer, ActivityEntry> entry = null;
        Iterator iterator = activities.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry<Integer, ActivityEntry>) iterator.next();
            if (entry != null && entry.getValue().activityRef.get() == null) {
                // Removal goes through the iterator to avoid a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }
}
