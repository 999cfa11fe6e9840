/*
 * Reads the long stored under PageWriteScreenSecond in PerformancePreferences on every call,
 * returns 5000 when no value is stored, and boxes the result as a Long.
 */
package com.velbeno.gifshow.performance.monitor.page;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function0;

public final class PageWriteScreenProvider implements Function0 {
    public static final PageWriteScreenProvider INSTANCE = new PageWriteScreenProvider();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Long.valueOf(PerformancePreferences.prefs.getLong("PageWriteScreenSecond", 5000));
    }
}
