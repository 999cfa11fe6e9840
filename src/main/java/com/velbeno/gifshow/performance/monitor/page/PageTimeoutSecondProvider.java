/*
 * Returns the "PageTimeoutSecond" long from PerformancePreferences as a boxed Long on each call,
 * or 10000 when the key is absent.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class PageTimeoutSecondProvider implements Function0 {
    public static final PageTimeoutSecondProvider INSTANCE = new PageTimeoutSecondProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Long.valueOf(PerformancePreferences.prefs.getLong("PageTimeoutSecond", 10000L));
    }
}
