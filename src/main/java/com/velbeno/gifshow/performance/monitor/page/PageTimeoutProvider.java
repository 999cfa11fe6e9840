/*
 * Reads the long stored under PageTimeoutSecond in PerformancePreferences on each call, falls back
 * to 10000 when the key is absent, and returns it boxed.
 */
package com.velbeno.gifshow.performance.monitor.page;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

public final class PageTimeoutProvider implements Function0 {
    public static final PageTimeoutProvider INSTANCE = new PageTimeoutProvider();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Long.valueOf(PerformancePreferences.prefs.getLong("PageTimeoutSecond", 10000));
    }
}
