package com.velbeno.gifshow.performance.monitor.page;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

/**
 * Supplies PerformancePreferences' feature flag each time it is invoked; identical to B, C and D.
 */
public final class BriveRixBoolProviderA implements Function0 {
    public static final BriveRixBoolProviderA INSTANCE = new BriveRixBoolProviderA();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return PerformancePreferences.isEnabled();
    }
}
