/*
 * Handles an update to the global FPS scene config. The config is always saved under
 * "FpsGlobalConfig". It is added to FpsMonitor, stored as FpsGlobalMonitor.globalConfig and
 * applied only if it is non-null and FpsMonitor does not already contain its scene.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import android.content.SharedPreferences;

import com.kwai.performance.fluency.fps.monitor.FpsMonitor;
import com.velbeno.utility.KLogger;

import fpsconfig.FpsGlobalMonitor;

import app.jank.monitor.SceneConfig;

import json.JsonSerializer;

import prefs.EditorCompat;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FpsGlobalConfigRefresher implements Function1 {

    public static final FpsGlobalConfigRefresher INSTANCE = new FpsGlobalConfigRefresher();

    @Override
    public final Object invoke(Object obj) {
        SceneConfig sceneConfig = (SceneConfig) obj;
        KLogger.f("FpsGlobalMonitor", "refreshConfig: " + sceneConfig + " " + FpsGlobalMonitor.globalConfig);
        // A null config is saved as the JSON literal null, which FpsSceneListLoader later parses
        // back to no global config.
        String configJson = JsonSerializer.gson.toJson(sceneConfig);
        SharedPreferences.Editor editor = PerformancePreferences.prefs.edit();
        editor.putString("FpsGlobalConfig", configJson);
        EditorCompat.apply(editor);
        if (sceneConfig != null && !FpsMonitor.containsScene(sceneConfig.getScene())) {
            FpsMonitor.addConfig(sceneConfig);
            FpsGlobalMonitor.globalConfig = sceneConfig;
            FpsGlobalMonitor.applyGlobalConfig();
        }
        return Unit.INSTANCE;
    }
}
