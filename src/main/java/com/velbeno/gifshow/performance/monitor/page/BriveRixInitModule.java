/*
 * Registers the page speed monitor config when the PageSpeedMonitorOpen pref is true, then queues
 * PageSpeedMonitorSwitchSaver to rewrite that pref. The pref is read before the saver is queued,
 * so the check sees a value saved on an earlier run. With nothing saved it falls back to false and
 * nothing is registered.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;

import org.jetbrains.annotations.NotNull;

import pagespeed.PageSpeedMonitorConfig;

import performanceprefs.PerformancePreferences;

import perfbase.MonitorRegistry;

public final class BriveRixInitModule extends PerformanceBaseInitModule {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void execute() {
        if (PerformancePreferences.prefs.getBoolean("PageSpeedMonitorOpen", false)) {
            MonitorRegistry.register(new PageSpeedMonitorConfig());
        }
        InitExecutor.execute(PageSpeedMonitorSwitchSaver.INSTANCE, "PageSpeedMonitor_Get_Kswitch");
    }
}
