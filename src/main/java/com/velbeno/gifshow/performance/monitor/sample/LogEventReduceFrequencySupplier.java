/*
 * Reads the "LogEventReduceFrequency" flag from PerformancePreferences, or false if unset;
 * SampleRateInitModule wraps it in a Lazy.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class LogEventReduceFrequencySupplier implements Function0 {
    public static final LogEventReduceFrequencySupplier INSTANCE = new LogEventReduceFrequencySupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        return Boolean.valueOf(PerformancePreferences.prefs.getBoolean("LogEventReduceFrequency", false));
    }
}
