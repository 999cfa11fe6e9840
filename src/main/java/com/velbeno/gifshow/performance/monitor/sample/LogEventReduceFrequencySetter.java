/*
 * Stores the given Boolean under "LogEventReduceFrequency" in PerformancePreferences and returns
 * Unit; LogEventReduceFrequencySupplier reads the same key.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import performanceprefs.PerformancePreferences;

import prefs.EditorCompat;

public final class LogEventReduceFrequencySetter implements Function1 {
    public static final LogEventReduceFrequencySetter INSTANCE = new LogEventReduceFrequencySetter();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException during unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SharedPreferences.Editor editor = PerformancePreferences.prefs.edit();
        editor.putBoolean("LogEventReduceFrequency", booleanValue);
        // The put takes effect only once the editor is applied through EditorCompat.
        EditorCompat.apply(editor);
        return Unit.INSTANCE;
    }
}
