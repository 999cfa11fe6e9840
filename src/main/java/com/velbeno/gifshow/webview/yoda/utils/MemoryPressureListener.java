package com.velbeno.gifshow.webview.yoda.utils;

import com.kwai.performance.overhead.memory.monitor.pressure.MemoryPressureMonitor;

/**
 * Keeps the web container's memory pressure level (YodaInitializer.eventLogger) up to date.
 */
public final class MemoryPressureListener implements MemoryPressureMonitor.Listener {
    public static final MemoryPressureListener INSTANCE = new MemoryPressureListener();

    private MemoryPressureListener() {
    }

    @Override
    public void onLevelChanged(int level) {
        YodaInitializer.eventLogger.logEvent(level);
    }
}
