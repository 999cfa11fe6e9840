package com.velbeno.gifshow.performance.monitor.page;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

/**
 * Supplies PerformancePreferences' feature flag on every invocation; identical to A, B and D.
 */
public final class BriveRixBoolProviderC implements Function0 {
    public static final BriveRixBoolProviderC INSTANCE = new BriveRixBoolProviderC();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return PerformancePreferences.isEnabled();
    }
}
