/*
 * Forwards the start's hooks to a fixed list of performance monitor modules, calling each monitor
 * in list order. onInit reaches each monitor's own onInit, which runs its init and then waits for
 * the first sticky InitFinishedEvent. onHomeActivityCreate reaches each monitor's own, which in
 * the base calls onMainActivityCreate with null.
 */
package com.velbeno.gifshow.performance.monitor;

import com.velbeno.gifshow.performance.monitor.page.BriveRixInitModule;
import com.velbeno.gifshow.performance.monitor.memory.MemoryMonitorInitModule;
import com.velbeno.gifshow.performance.monitor.memorysanitizer.MemorySanitizerInitModule;
import com.velbeno.gifshow.performance.monitor.saber.SaberTraceInitModule;
import com.velbeno.gifshow.performance.monitor.uei.UeiInitModule;

import android.app.Activity;
import android.os.Bundle;

import com.kwai.framework.init.HomeCreateInitModule;
import com.velbeno.gifshow.performance.monitor.battery.ScreenBrightnessReportInitModule;
import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

import java.util.Arrays;
import java.util.List;

/**
 * The performance monitors' place in the start: runs the hooks of each monitor module (single
 * instances, see PerformanceBaseInitModule) when the start and the home activity reach them.
 */
public class PerformanceMonitorInitModule extends HomeCreateInitModule {

    /**
     * The crash and screen-brightness monitors are shared singletons, while the other five are
     * made anew with this module; this list's order is the order every hook runs in, so the crash
     * monitor's init runs before the others'.
     */
    private final List<PerformanceBaseInitModule> monitors = Arrays.asList(CrashMonitorInitModule.INSTANCE, ScreenBrightnessReportInitModule.INSTANCE,
            new BriveRixInitModule(), new SaberTraceInitModule(), new UeiInitModule(), new MemoryMonitorInitModule(), new MemorySanitizerInitModule());

    @Override
    public void onInit() {
        for (PerformanceBaseInitModule monitor : monitors) {
            monitor.onInit();
        }
    }

    @Override
    public void execute() {
        for (PerformanceBaseInitModule monitor : monitors) {
            monitor.execute();
        }
    }

    @Override
    public void onHomeActivityCreate(Activity activity, Bundle bundle) {
        for (PerformanceBaseInitModule monitor : monitors) {
            monitor.onHomeActivityCreate(activity, bundle);
        }
    }
}
