/*
 * Tracks whether the process is short of memory as one of two levels and tells listeners when the
 * level changes. The single instance, built lazily by Companion.getInstance, reads the system's
 * low-memory flag once and registers for component callbacks on the application context.
 * onLowMemory and onTrimMemory then feed setLevel, which drops repeats and calls a snapshot of the
 * listeners.
 */
package com.kwai.performance.overhead.memory.monitor.pressure;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;

/**
 * The memory pressure of the process: 0 while memory is enough, 1 while it runs low (the system
 * says so, or asks the app to trim memory while it runs). Listeners, added under the lock of the
 * listener list, are told each change.
 */
public final class MemoryPressureMonitor implements ComponentCallbacks2 {
    public static final Companion Companion = new Companion();

    public static final int LEVEL_NORMAL = 0;
    public static final int LEVEL_LOW = 1;

    /** Told each new pressure level. */
    public interface Listener {
        void onLevelChanged(int level);
    }

    public static final class Companion {
        private static volatile MemoryPressureMonitor instance;

        private Companion() {
        }

        /**
         * Double-checked locking: the volatile read skips the lock once the monitor exists, and
         * the second read under the lock keeps two racing threads from each building, and so each
         * registering, a monitor.
         */
        public MemoryPressureMonitor getInstance() {
            MemoryPressureMonitor monitor = instance;
            if (monitor == null) {
                synchronized (Companion.class) {
                    monitor = instance;
                    if (monitor == null) {
                        monitor = new MemoryPressureMonitor();
                        instance = monitor;
                    }
                }
            }
            return monitor;
        }
    }

    /**
     * Callers add and remove under synchronized (listeners), the same lock setLevel copies the
     * list under.
     */
    public final List<Listener> listeners = new ArrayList<>();

    private volatile int level;

    private MemoryPressureMonitor() {
        Context context = AppContextHolder.getContext();
        // Without a context, getCurrentLevel returns this field, still 0 here, so the monitor
        // starts at LEVEL_NORMAL.
        level = getCurrentLevel();
        if (context != null) {
            context.getApplicationContext().registerComponentCallbacks(this);
        }
    }

    /** The last level seen. */
    public int getLevel() {
        return level;
    }

    /** The level as the system reports it now. */
    public int getCurrentLevel() {
        Context context = AppContextHolder.getContext();
        ActivityManager activityManager = context != null
                ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (activityManager == null) {
            return level;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory ? LEVEL_LOW : LEVEL_NORMAL;
    }

    @Override
    public void onTrimMemory(int trimLevel) {
        // RUNNING_LOW or RUNNING_CRITICAL forces LEVEL_LOW; RUNNING_MODERATE or UI_HIDDEN asks the
        // system again, which may bring the level back to 0; other trim levels leave it unchanged.
        if (trimLevel == TRIM_MEMORY_RUNNING_LOW || trimLevel == TRIM_MEMORY_RUNNING_CRITICAL) {
            setLevel(LEVEL_LOW);
        } else if (trimLevel == TRIM_MEMORY_RUNNING_MODERATE || trimLevel == TRIM_MEMORY_UI_HIDDEN) {
            setLevel(getCurrentLevel());
        }
    }

    @Override
    public void onLowMemory() {
        setLevel(LEVEL_LOW);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Only a change is reported: with the level at 0, a RUNNING_LOW trim tells listeners 1 once
     * and a second one tells nothing. Listeners run on the copy, outside the lock, so one may add
     * or remove listeners while being told.
     */
    private void setLevel(int newLevel) {
        if (newLevel == level) {
            return;
        }
        level = newLevel;
        List<Listener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onLevelChanged(newLevel);
        }
    }
}
