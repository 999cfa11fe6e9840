/*
 * Rebuilds the A/B-test FPS scene list from a map of scene name to candidate switch keys. For each
 * scene it picks the first key whose boolean switch is on. A scene with at least one enabled key
 * becomes a SceneConfig with source "abtest" and stack sample rate 0, and a scene with none is
 * left out. The list is stored as Gson JSON under "FpsSceneAbConfig" in PerformancePreferences,
 * which FpsSceneListLoader reads back on its first load.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import android.content.SharedPreferences;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;

import fpsconfig.FpsMonitorABHelper;

import app.jank.monitor.SceneConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import json.JsonSerializer;

import prefs.EditorCompat;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FpsAbConfigRefresher implements Function1 {

    public static final FpsAbConfigRefresher INSTANCE = new FpsAbConfigRefresher();

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        FpsMonitorABHelper abHelper = FpsMonitorABHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(map, "it");
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            Iterator it2 = ((List) entry.getValue()).iterator();
            // Find the first switch key of this scene that is enabled
            while (true) {
                if (!it2.hasNext()) {
                    // obj doubles as the loop's result, so it must be reset to null when no key is
                    // enabled; otherwise the last key tried would count as enabled.
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (SwitchConfigManager.getInstance().getBooleanValue((String) obj, false)) {
                    break;
                }
            }
            String str2 = (String) obj;
            if (str2 != null) {
                SceneConfig sceneConfig = new SceneConfig();
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                sceneConfig.scene = str;
                sceneConfig.stackSampleRate = 0.0d;
                sceneConfig.setSource("abtest");
                arrayList.add(sceneConfig);
            }
        }
        // An empty list is still written, so a refresh in which no scene has an enabled key
        // overwrites any earlier stored A/B config.
        String configJson = JsonSerializer.gson.toJson(arrayList);
        SharedPreferences.Editor editor = PerformancePreferences.prefs.edit();
        editor.putString("FpsSceneAbConfig", configJson);
        EditorCompat.apply(editor);
        KLogger.f("FpsMonitorABHelper", "refreshConfig: " + configJson);
        return Unit.INSTANCE;
    }
}
