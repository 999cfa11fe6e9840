/*
 * Returns the "ShowAtLessTime" long from PerformancePreferences as a boxed Long on each call, or
 * 200 when the key is not stored.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class ShowAtLessTimeProvider implements Function0 {
    public static final ShowAtLessTimeProvider INSTANCE = new ShowAtLessTimeProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Long.valueOf(PerformancePreferences.prefs.getLong("ShowAtLessTime", 200L));
    }
}
