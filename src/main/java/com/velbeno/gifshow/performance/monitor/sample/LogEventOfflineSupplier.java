/*
 * Reads the "LogEventOffline" flag from PerformancePreferences, or false if it is not stored,
 * which is the key LogEventOfflineSetter writes.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class LogEventOfflineSupplier implements Function0 {
    public static final LogEventOfflineSupplier INSTANCE = new LogEventOfflineSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        return Boolean.valueOf(PerformancePreferences.prefs.getBoolean("LogEventOffline", false));
    }
}
