/*
 * Initializes the bridge center in either the immediate or the deferred init phase, chosen by the
 * lazy-init switch. onInit and onDeferredInit test the same flag with opposite sense, so only one
 * of them starts initialization while the switch keeps its value. Initialization logs first, then
 * calls prepare before ensureInit. In debug builds and test channels, the module also declares a
 * dependency on the Retrofit init module.
 */
package com.kwai.bridge.common;

import app.context.AppContextHolder;

import platform.bridge.CommonBridgeLogger;

import com.kwai.bridge.BridgeCenter;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.network.RetrofitInitModule;
import com.velbeno.utility.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import lazyinit.LazyInitSwitch;

public class BridgeCenterInitModule extends InitModule {

    public final boolean shouldInitLazily() {
        return LazyInitSwitch.isEnabled();
    }

    @Override
    public void onInit() {
        if (!shouldInitLazily()) {
            initBridgeCenter();
        }
    }

    @Override
    public void onDeferredInit() {
        if (shouldInitLazily()) {
            initBridgeCenter();
        }
    }

    public final void initBridgeCenter() {
        CommonBridgeLogger.getInstance().log("BridgeCenter-LazyInit", "onApplicationCreate");
        BridgeCenter bridgeCenter = BridgeCenter.INSTANCE;
        BridgeCenter.prepare();
        BridgeCenter.ensureInit();
    }

    @Override
    public List<Class<? extends InitModule>> getDependencies() {
        // Outside debug builds and test channels, the parent's dependency list is returned
        // unchanged.
        if (SystemUtil.isDebugBuild() || AppContextHolder.getAppConfig().isTestChannel()) {
            List<Class<? extends InitModule>> dependencies = new ArrayList<>();
            dependencies.add(RetrofitInitModule.class);
            return dependencies;
        }
        return super.getDependencies();
    }

    @Override
    public int getPriority() {
        return 20;
    }
}
