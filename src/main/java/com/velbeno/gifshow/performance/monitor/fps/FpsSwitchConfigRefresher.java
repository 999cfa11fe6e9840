/*
 * Callback that FpsConfigToggleHandler registers for the "fpsSceneConfig" switch. It tags each
 * SceneConfig with source "kswitch", applies the list through FpsMonitorDataManager, logs it, and
 * stores the JSON via PerformancePreferences.setFpsSceneConfig.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import com.velbeno.utility.KLogger;

import fpsconfig.FpsMonitorDataManager;

import app.jank.monitor.SceneConfig;

import java.util.Iterator;
import java.util.List;

import json.JsonSerializer;

import performanceprefs.PerformancePreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FpsSwitchConfigRefresher implements Function1 {

    public static final FpsSwitchConfigRefresher INSTANCE = new FpsSwitchConfigRefresher();

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FpsMonitorDataManager dataManager = FpsMonitorDataManager.INSTANCE;
        // A null list throws here, before any config is tagged, applied or saved.
        Intrinsics.checkNotNullParameter(list, "config");
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            ((SceneConfig) it2.next()).setSource("kswitch");
        }
        FpsMonitorDataManager.INSTANCE.applyConfig(list);
        KLogger.f("FpsMonitorDataManager", "refreshSwitchConfig: " + list);
        PerformancePreferences.setFpsSceneConfig(JsonSerializer.gson.toJson(list));
        return Unit.INSTANCE;
    }
}
