/*
 * Singleton supplier of the debug-info sample rate, read fresh from the DebugInfoSampleRate string
 * preference on each invoke and parsed to a Double.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import performanceprefs.PerformancePreferences;

public final class DebugInfoSampleRateSupplier implements Function0<Double> {
    public static final DebugInfoSampleRateSupplier instance = new DebugInfoSampleRateSupplier();

    @Override
    public Double invoke() {
        // A missing preference yields "0.0"; stored text that does not parse, such as "abc", also
        // ends as 0.0, while "0.05" gives 0.05.
        String debugInfoSampleRate = PerformancePreferences.prefs.getString("DebugInfoSampleRate", "0.0");
        Intrinsics.checkNotNullExpressionValue(debugInfoSampleRate, "getDebugInfoSampleRate()");
        Double parsedRate = StringsKt.toDoubleOrNull(debugInfoSampleRate);
        return Double.valueOf(parsedRate != null ? parsedRate.doubleValue() : 0.0d);
    }
}
