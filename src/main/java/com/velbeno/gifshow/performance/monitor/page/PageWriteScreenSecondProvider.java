/*
 * Returns the "PageWriteScreenSecond" long from PerformancePreferences as a boxed Long on each
 * call, or 5000 when the key is not stored.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import performanceprefs.PerformancePreferences;

public final class PageWriteScreenSecondProvider implements Function0 {
    public static final PageWriteScreenSecondProvider INSTANCE = new PageWriteScreenSecondProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Long.valueOf(PerformancePreferences.prefs.getLong("PageWriteScreenSecond", 5000L));
    }
}
