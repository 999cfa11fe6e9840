/*
 * Stores the given Boolean under "LogEventOffline" in PerformancePreferences and returns Unit;
 * LogEventOfflineSupplier reads the same key.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import performanceprefs.PerformancePreferences;

import prefs.EditorCompat;

public final class LogEventOfflineSetter implements Function1 {
    public static final LogEventOfflineSetter INSTANCE = new LogEventOfflineSetter();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException during unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SharedPreferences.Editor editor = PerformancePreferences.prefs.edit();
        editor.putBoolean("LogEventOffline", booleanValue);
        // The put takes effect only once the editor is applied, which EditorCompat does here.
        EditorCompat.apply(editor);
        return Unit.INSTANCE;
    }
}
