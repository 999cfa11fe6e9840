/*
 * Reads the "DebugInfoSampleRate" preference as text on each call and returns it as a boxed
 * Double.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import performanceprefs.PerformancePreferences;

public final class DebugInfoSampleRateProvider implements Function0 {
    public static final DebugInfoSampleRateProvider INSTANCE = new DebugInfoSampleRateProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        String string = PerformancePreferences.prefs.getString("DebugInfoSampleRate", "0.0");
        // If getString returned null, this throws instead of passing null on to the parse.
        Intrinsics.checkNotNullExpressionValue(string, "getDebugInfoSampleRate(...)");
        // Text that is not a number, such as "abc", parses to null, so the fallback below returns
        // 0.0 instead of throwing.
        Double rate = StringsKt.toDoubleOrNull(string);
        if (rate != null) {
            return Double.valueOf(rate.doubleValue());
        }
        return Double.valueOf(0.0d);
    }
}
