package com.velbeno.gifshow.performance.monitor.fps;

import ci2.w_2;

import com.velbeno.utility.KLogger;

import fpsapi.FpsConfigApi;

import fpsconfig.FpsMonitorDataManager;
import fpsconfig.SceneConfigConsumer;
import fpsconfig.SceneConfigErrorConsumer;
import fpsconfig.SceneConfigMapper;
import fpsconfig.SwitchConfigRegistrar;

import schedulers.AppSchedulers;

import yi2.l_2;

import zh2.b2_2;
import zh2.u0_2;
import zh2.v0_2;

public final class FpsConfigToggleHandler implements l_2 {

    public static final FpsConfigToggleHandler INSTANCE = new FpsConfigToggleHandler();

    /**
     * true fetches scene configs through the API on the async scheduler. false registers a switch
     * listener for "fpsSceneConfig" instead.
     */
    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FpsMonitorDataManager.INSTANCE.getClass();
            FpsConfigApi.get().getSceneConfig().observeOn(AppSchedulers.ASYNC).map(SceneConfigMapper.INSTANCE).subscribe(SceneConfigConsumer.INSTANCE, SceneConfigErrorConsumer.INSTANCE);
        } else {
            FpsMonitorDataManager.INSTANCE.getClass();
            Object result;
            try {
                u0_2.a_2 companion = u0_2.Companion;
                // Switch updates then flow into FpsSwitchConfigRefresher.
                SwitchConfigRegistrar.register("fpsSceneConfig", FpsMonitorDataManager.sceneConfigListType, w_2.H(), FpsSwitchConfigRefresher.INSTANCE);
                result = u0_2.constructor_impl(b2_2.a);
            } catch (Throwable th) {
                u0_2.a_2 companion = u0_2.Companion;
                result = u0_2.constructor_impl(v0_2.a(th));
            }
            Throwable error = u0_2.exceptionOrNull_impl(result);
            // A registration failure is only logged, so no switch-driven updates will arrive.
            if (error != null) {
                KLogger.c("FpsMonitorDataManager", "refreshSwitchConfig error: " + error.getMessage());
            }
        }
        return b2_2.a;
    }
}
