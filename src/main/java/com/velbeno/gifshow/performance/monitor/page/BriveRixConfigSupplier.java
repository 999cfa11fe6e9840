/*
 * A shared, stateless zero-argument function whose invoke returns the flag from
 * PerformancePreferences.isEnabled() as an Object for Kotlin callers.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class BriveRixConfigSupplier implements Function0 {
    public static final BriveRixConfigSupplier INSTANCE = new BriveRixConfigSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // Each call reads the preference again, so the result follows any later change.
        return PerformancePreferences.isEnabled();
    }
}
