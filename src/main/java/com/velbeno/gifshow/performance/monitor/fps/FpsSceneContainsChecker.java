package com.velbeno.gifshow.performance.monitor.fps;

import perfinfo.SceneInfoRegistry;

import yi2.l_2;

import zi2.l0_2;

public final class FpsSceneContainsChecker implements l_2 {

    public static final FpsSceneContainsChecker INSTANCE = new FpsSceneContainsChecker();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        FPSMonitorInitModule.INSTANCE.getClass();
        l0_2.p(str, "it");
        SceneInfoRegistry.INSTANCE.getClass();
        l0_2.p(str, "scene");
        return Boolean.valueOf(SceneInfoRegistry.scenes.contains(str));
    }
}
