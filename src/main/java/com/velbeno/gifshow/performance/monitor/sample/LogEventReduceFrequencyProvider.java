/*
 * Reads the LogEventReduceFrequency boolean from PerformancePreferences anew on every call, so a
 * stored change is seen at once; an absent key gives false.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

public final class LogEventReduceFrequencyProvider implements Function0 {
    public static final LogEventReduceFrequencyProvider INSTANCE = new LogEventReduceFrequencyProvider();

    @Override
    public final Object invoke() {
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        return Boolean.valueOf(PerformancePreferences.prefs.getBoolean("LogEventReduceFrequency", false));
    }
}
