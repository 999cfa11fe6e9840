/*
 * Applies a new FpsFrequencyConfig. It replaces the static config on FpsMonitorStartInterceptor,
 * logs it, and saves its Gson JSON under "FpsMonitorFrequencyConfig". FpsStartInterceptor reads
 * that key back when it first initializes.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import android.content.SharedPreferences;

import com.velbeno.utility.KLogger;

import fpsconfig.FpsFrequencyConfig;
import fpsconfig.FpsMonitorStartInterceptor;

import json.JsonSerializer;

import prefs.EditorCompat;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FpsFrequencyConfigRefresher implements Function1 {

    public static final FpsFrequencyConfigRefresher INSTANCE = new FpsFrequencyConfigRefresher();

    @Override
    public final Object invoke(Object obj) {
        FpsFrequencyConfig frequencyConfig = (FpsFrequencyConfig) obj;
        FpsMonitorStartInterceptor interceptor = FpsMonitorStartInterceptor.INSTANCE;
        Intrinsics.checkNotNullParameter(frequencyConfig, "v");
        // The in-memory config takes effect at once for the next start check; the saved copy
        // matters only when the config is loaded again from preferences.
        FpsMonitorStartInterceptor.config = frequencyConfig;
        KLogger.f("FpsMonitorStartInterceptor", "update config: " + FpsMonitorStartInterceptor.config);
        String configJson = JsonSerializer.gson.toJson(frequencyConfig);
        SharedPreferences.Editor editor = PerformancePreferences.prefs.edit();
        editor.putString("FpsMonitorFrequencyConfig", configJson);
        EditorCompat.apply(editor);
        return Unit.INSTANCE;
    }
}
