/*
 * Handles an update to the special FPS scene switch. Each SceneConfig in the list is tagged with
 * source "kswitch_sp", then the list is applied through FpsMonitorDataManager and logged. Finally
 * it is saved as JSON under "FpsSceneConfigSp", the key FpsSceneListLoader reads for special
 * configs.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import android.content.SharedPreferences;

import com.velbeno.utility.KLogger;

import fpsconfig.FpsMonitorDataManager;

import app.jank.monitor.SceneConfig;

import java.util.Iterator;
import java.util.List;

import json.JsonSerializer;

import prefs.EditorCompat;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FpsSpecialConfigRefresher implements Function1 {

    public static final FpsSpecialConfigRefresher INSTANCE = new FpsSpecialConfigRefresher();

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FpsMonitorDataManager dataManager = FpsMonitorDataManager.INSTANCE;
        Intrinsics.checkNotNullParameter(list, "config");
        Iterator it2 = list.iterator();
        // Tagging comes before applyConfig, so the applied configs already carry the source; a
        // null list throws before this at the not-null check.
        while (it2.hasNext()) {
            ((SceneConfig) it2.next()).setSource("kswitch_sp");
        }
        FpsMonitorDataManager.INSTANCE.applyConfig(list);
        KLogger.f("FpsMonitorDataManager", "refreshSpecialConfig: " + list);
        String configJson = JsonSerializer.gson.toJson(list);
        SharedPreferences.Editor editor = PerformancePreferences.prefs.edit();
        editor.putString("FpsSceneConfigSp", configJson);
        EditorCompat.apply(editor);
        return Unit.INSTANCE;
    }
}
