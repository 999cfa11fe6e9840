/*
 * Singleton no-arg function returning PerformancePreferences.isEnabled() on each invoke, so its
 * answer follows that preference instead of being fixed once.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class BriveRixRuntimeSupplier implements Function0<Boolean> {
    public static final BriveRixRuntimeSupplier instance = new BriveRixRuntimeSupplier();

    @Override
    public Boolean invoke() {
        return PerformancePreferences.isEnabled();
    }
}
