/*
 * Singleton Kotlin no-arg function that reports, on each invoke, the current
 * PerformancePreferences.isEnabled() value boxed as a Boolean.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class BriveRixCacheSupplier implements Function0<Boolean> {
    public static final BriveRixCacheSupplier instance = new BriveRixCacheSupplier();

    @Override
    public Boolean invoke() {
        return PerformancePreferences.isEnabled();
    }
}
