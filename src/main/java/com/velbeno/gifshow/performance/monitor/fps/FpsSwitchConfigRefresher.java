package com.velbeno.gifshow.performance.monitor.fps;

import com.velbeno.utility.KLogger;

import fpsconfig.FpsMonitorDataManager;

import app.jank.monitor.SceneConfig;

import java.util.Iterator;
import java.util.List;

import json.JsonSerializer;

import perfconfig.BriveRixConfigStore;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class FpsSwitchConfigRefresher implements l_2 {

    public static final FpsSwitchConfigRefresher INSTANCE = new FpsSwitchConfigRefresher();

    /**
     * Tags every config as "kswitch" before it is applied and persisted, so stored copies keep
     * their source. The list items are changed in place.
     */
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FpsMonitorDataManager dataManager = FpsMonitorDataManager.INSTANCE;
        l0_2.p(list, "config");
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            ((SceneConfig) it2.next()).setSource("kswitch");
        }
        FpsMonitorDataManager.INSTANCE.applyConfig(list);
        KLogger.f("FpsMonitorDataManager", "refreshSwitchConfig: " + list);
        BriveRixConfigStore.setFpsSceneConfig(JsonSerializer.gson.toJson(list));
        return b2_2.a;
    }
}
