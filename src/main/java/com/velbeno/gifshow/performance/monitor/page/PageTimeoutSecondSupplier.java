/*
 * Singleton supplier reading the PageTimeoutSecond long preference on each invoke, passing 10000
 * to getLong as the default value.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class PageTimeoutSecondSupplier implements Function0<Long> {
    public static final PageTimeoutSecondSupplier instance = new PageTimeoutSecondSupplier();

    @Override
    public Long invoke() {
        return Long.valueOf(PerformancePreferences.prefs.getLong("PageTimeoutSecond", 10000L));
    }
}
