/*
 * Reads the LogEventOffline boolean from PerformancePreferences on each call, yields false when
 * the key has never been written, and returns it as a boxed Boolean.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

public final class LogEventOfflineProvider implements Function0 {
    public static final LogEventOfflineProvider INSTANCE = new LogEventOfflineProvider();

    @Override
    public final Object invoke() {
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        return Boolean.valueOf(PerformancePreferences.prefs.getBoolean("LogEventOffline", false));
    }
}
