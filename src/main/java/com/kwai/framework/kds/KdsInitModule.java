/*
 * Registers the KDS configuration with AppHost and the NSR configuration with NsrConfigHolder, at
 * a time that depends on the process. Non-main processes register during init. The main process
 * waits until onLateInit, so each process registers exactly once through these two callbacks.
 */
package com.kwai.framework.kds;

import com.kwai.framework.init.BaseInitModule;
import com.velbeno.utility.SystemUtil;

import app.kds.KdsConfigProvider;

import app.nsr.NsrConfigHolder;

import ea0.NsrConfigProvider;

import l90.ModuleLifecycleEvent;

import org.jetbrains.annotations.Nullable;

import tq0.AppHost;

import app.context.AppContextHolder;

public final class KdsInitModule extends BaseInitModule {

    @Override
    public void init() {
        if (!SystemUtil.isMainProcess(AppContextHolder.processName)) {
            registerKdsComponents();
        }
    }

    @Override
    public void onLateInit(@Nullable ModuleLifecycleEvent event) {
        if (SystemUtil.isMainProcess(AppContextHolder.processName)) {
            registerKdsComponents();
        }
    }

    @Override
    public int getPriority() {
        return 20;
    }

    /**
     * Reads both configs from their providers at call time and installs them.
     */
    public final void registerKdsComponents() {
        AppHost.INSTANCE.init(KdsConfigProvider.INSTANCE.get());
        NsrConfigHolder.INSTANCE.setConfig(NsrConfigProvider.INSTANCE.get());
    }
}
