/*
 * Singleton supplier reading the ShowAtLessTime long preference on each invoke, passing 200 to
 * getLong as the default.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class ShowAtLessTimeSupplier implements Function0<Long> {
    public static final ShowAtLessTimeSupplier instance = new ShowAtLessTimeSupplier();

    @Override
    public Long invoke() {
        return Long.valueOf(PerformancePreferences.prefs.getLong("ShowAtLessTime", 200L));
    }
}
