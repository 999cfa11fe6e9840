/*
 * Predicate that tells whether a scene name is registered in SceneInfoRegistry.scenes and returns
 * the answer as a boxed Boolean. A null name fails the not-null check and throws rather than
 * returning false.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import perfinfo.SceneInfoRegistry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FpsSceneContainsChecker implements Function1 {

    public static final FpsSceneContainsChecker INSTANCE = new FpsSceneContainsChecker();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        FPSMonitorInitModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(str, "it");
        SceneInfoRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(str, "scene");
        return Boolean.valueOf(SceneInfoRegistry.scenes.contains(str));
    }
}
