/*
 * Singleton supplier of the fail-rate sample rate, read fresh from the FailRateSampleRate string
 * preference on each invoke and parsed to a Double.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import performanceprefs.PerformancePreferences;

public final class FailRateSampleRateSupplier implements Function0<Double> {
    public static final FailRateSampleRateSupplier instance = new FailRateSampleRateSupplier();

    @Override
    public Double invoke() {
        // A missing preference yields "0.001"; text that fails to parse, such as "x", also falls
        // back to 0.001, while "0.2" gives 0.2.
        String failRateSampleRate = PerformancePreferences.prefs.getString("FailRateSampleRate", "0.001");
        Intrinsics.checkNotNullExpressionValue(failRateSampleRate, "getFailRateSampleRate()");
        Double parsedRate = StringsKt.toDoubleOrNull(failRateSampleRate);
        return Double.valueOf(parsedRate != null ? parsedRate.doubleValue() : 0.001d);
    }
}
