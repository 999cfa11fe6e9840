/*
 * Reads the "FailRateSampleRate" preference as text on each call and returns it as a boxed Double.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import performanceprefs.PerformancePreferences;

public final class FailRateSampleRateProvider implements Function0 {
    public static final FailRateSampleRateProvider INSTANCE = new FailRateSampleRateProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        String string = PerformancePreferences.prefs.getString("FailRateSampleRate", "0.001");
        // If getString returned null, this throws instead of passing null on to the parse.
        Intrinsics.checkNotNullExpressionValue(string, "getFailRateSampleRate(...)");
        // A stored "0.05" yields 0.05, while non-numeric text such as "x" parses to null and falls
        // back to 0.001, the same value as the missing-key default.
        Double rate = StringsKt.toDoubleOrNull(string);
        if (rate != null) {
            return Double.valueOf(rate.doubleValue());
        }
        return Double.valueOf(0.001d);
    }
}
