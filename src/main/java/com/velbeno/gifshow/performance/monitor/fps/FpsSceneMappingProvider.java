/*
 * Supplies a fixed scene mapping. Each call builds a new LinkedHashMap with one entry,
 * "scene_nasa_slide_idle" to "consume_jank_monitor".
 */
package com.velbeno.gifshow.performance.monitor.fps;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class FpsSceneMappingProvider implements Function0 {

    public static final FpsSceneMappingProvider INSTANCE = new FpsSceneMappingProvider();

    @Override
    public final Object invoke() {
        FPSMonitorInitModule.INSTANCE.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("scene_nasa_slide_idle", "consume_jank_monitor");
        return linkedHashMap;
    }
}
