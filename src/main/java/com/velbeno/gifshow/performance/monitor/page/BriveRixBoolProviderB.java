package com.velbeno.gifshow.performance.monitor.page;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

/**
 * Supplies PerformancePreferences' feature flag on every invocation; identical to A, C and D.
 */
public final class BriveRixBoolProviderB implements Function0 {
    public static final BriveRixBoolProviderB INSTANCE = new BriveRixBoolProviderB();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return PerformancePreferences.isEnabled();
    }
}
