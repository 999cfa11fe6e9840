package com.velbeno.gifshow.log;

import performanceprefs.PerformancePreferences;

/**
 * The event log's offline package: whether UXE log events are handled offline, as the switch
 * enableUXELogEventOffline last stored it (SampleRateInitModule writes it as LogEventOffline).
 */
public final class OfflinePackageHandler {
    private static final OfflinePackageHandler INSTANCE = new OfflinePackageHandler();

    public static OfflinePackageHandler getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return PerformancePreferences.prefs.getBoolean("LogEventOffline", false);
    }
}
