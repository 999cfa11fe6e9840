/*
 * Singleton no-arg function whose invoke re-reads PerformancePreferences.isEnabled() every time
 * and returns it as a Boolean, never caching the result.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class BriveRixSettingSupplier implements Function0<Boolean> {
    public static final BriveRixSettingSupplier instance = new BriveRixSettingSupplier();

    @Override
    public Boolean invoke() {
        return PerformancePreferences.isEnabled();
    }
}
