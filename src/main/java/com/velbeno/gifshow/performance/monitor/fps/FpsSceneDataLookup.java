/*
 * Looks up the info map for a scene name in SceneInfoRegistry.sceneInfoMap and returns it as a
 * ConcurrentHashMap. The result is null when the scene has no entry, and a null name throws at the
 * not-null check.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import java.util.concurrent.ConcurrentHashMap;

import perfinfo.SceneInfoRegistry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FpsSceneDataLookup implements Function1 {

    public static final FpsSceneDataLookup INSTANCE = new FpsSceneDataLookup();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        FPSMonitorInitModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(str, "it");
        SceneInfoRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(str, "scene");
        return (ConcurrentHashMap) SceneInfoRegistry.sceneInfoMap.get(str);
    }
}
