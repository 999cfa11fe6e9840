/*
 * Chooses where FPS scene configs come from, based on a boolean. When true, it fetches scene
 * configs from FpsConfigApi, observes them on AppSchedulers.ASYNC, maps them with
 * SceneConfigMapper, and passes results or errors to the matching consumers. When false, it
 * registers the "fpsSceneConfig" switch with an empty default list and FpsSwitchConfigRefresher as
 * the update callback.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import kotlin.collections.CollectionsKt;

import com.velbeno.utility.KLogger;

import fpsapi.FpsConfigApi;

import fpsconfig.FpsMonitorDataManager;
import fpsconfig.SceneConfigConsumer;
import fpsconfig.SceneConfigErrorConsumer;
import fpsconfig.SceneConfigMapper;
import fpsconfig.SwitchConfigRegistrar;

import schedulers.AppSchedulers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

public final class FpsConfigToggleHandler implements Function1 {

    public static final FpsConfigToggleHandler INSTANCE = new FpsConfigToggleHandler();

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FpsMonitorDataManager.INSTANCE.getClass();
            FpsConfigApi.get().getSceneConfig().observeOn(AppSchedulers.ASYNC).map(SceneConfigMapper.INSTANCE).subscribe(SceneConfigConsumer.INSTANCE, SceneConfigErrorConsumer.INSTANCE);
        } else {
            FpsMonitorDataManager.INSTANCE.getClass();
            Object result;
            // Every Throwable from registration is caught and only logged, so this branch never
            // throws to the caller.
            try {
                Result.Companion companion = Result.Companion;
                SwitchConfigRegistrar.register("fpsSceneConfig", FpsMonitorDataManager.sceneConfigListType, CollectionsKt.emptyList(), FpsSwitchConfigRefresher.INSTANCE);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                result = ResultKt.createFailure(th);
            }
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                KLogger.c("FpsMonitorDataManager", "refreshSwitchConfig error: " + error.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
