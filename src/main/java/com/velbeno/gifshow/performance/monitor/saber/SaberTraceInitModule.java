/*
 * Sets up SaberTracer when init runs, but only if three conditions hold. It puts the two supplier
 * singletons and enabled=true into a SaberConfig builder and passes the built config to
 * SaberTracer.init.
 */
package com.velbeno.gifshow.performance.monitor.saber;

import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;
import com.velbeno.utility.SystemUtil;

import app.context.AppContextHolder;

import appconfig.OfflineOptions;

import saberconfig.SaberConfig;

import sabertrace.SaberTracer;

public final class SaberTraceInitModule extends PerformanceBaseInitModule {
    public static final int traceFlag;

    static {
        traceFlag = 0;
    }

    @Override
    public void init() {
        // The checks short-circuit left to right: the process check runs only on a test channel,
        // and the option is read only in the main process. If any check fails, init returns
        // without creating a tracer.
        if (AppContextHolder.getAppInfo().isTestChannel() && SystemUtil.isInMainProcess() && OfflineOptions.saberEnabled) {
            SaberConfig.Builder builder = new SaberConfig.Builder();
            builder.traceConfigSupplier = SaberTraceConfigSupplier.INSTANCE;
            builder.enabledSupplier = SaberEnabledSupplier.INSTANCE;
            builder.enabled = true;
            SaberTracer.init(builder.build());
        }
    }
}
