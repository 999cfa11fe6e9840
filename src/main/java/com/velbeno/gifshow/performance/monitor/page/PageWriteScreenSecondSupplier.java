/*
 * Singleton supplier reading the PageWriteScreenSecond long preference on each invoke, passing
 * 5000 to getLong as the default value.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class PageWriteScreenSecondSupplier implements Function0<Long> {
    public static final PageWriteScreenSecondSupplier instance = new PageWriteScreenSecondSupplier();

    @Override
    public Long invoke() {
        return Long.valueOf(PerformancePreferences.prefs.getLong("PageWriteScreenSecond", 5000L));
    }
}
