package com.velbeno.gifshow.performance.monitor.page;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

/**
 * Supplies PerformancePreferences' feature flag on every invocation; identical to A, B and C.
 */
public final class BriveRixBoolProviderD implements Function0 {
    public static final BriveRixBoolProviderD INSTANCE = new BriveRixBoolProviderD();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return PerformancePreferences.isEnabled();
    }
}
