/*
 * Decides on each run whether to start MemoryMonitorService for memory watermark monitoring. If
 * LeakMonitorLauncher.launch() returns true, the run ends there. Otherwise, when MonitorEnv is
 * enabled, the watermark policy is logged. If that policy enables monitoring, a sample ratio is
 * picked by ABI and build type and compared with a random draw.
 */
package com.velbeno.gifshow.performance.monitor.memorysanitizer;

import com.velbeno.utility.AbiUtil;
import com.velbeno.utility.SystemUtil;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import leakmonitor.LeakMonitorLauncher;
import leakmonitor.WatermarkMonitorConfig;

import service.ServiceLocator;

import memory.MemoryMonitorService;

import perf.PolicyLogger;

import perfbase.MonitorEnv;

public final class LeakMonitorTask implements Runnable {
    public static final LeakMonitorTask INSTANCE = new LeakMonitorTask();

    @Override
    public final void run() {
        float f;
        float f2;
        LeakMonitorLauncher launcher = new LeakMonitorLauncher();
        if (launcher.launch()) {
            return;
        }
        WatermarkMonitorConfig config = new WatermarkMonitorConfig();
        if (MonitorEnv.isEnabled()) {
            PolicyLogger.getInstance().log("PLATFORM.WatermarkMonitorPolicy", config.policy.toString());
            if (config.policy.enableMonitor) {
                // floatValue is the ratio actually compared. With 0.3 the service starts on about
                // three runs in ten. A value of 1.5 clamps to 1.0 and always passes, because
                // nextFloat is below 1. A negative ratio clamps to 0.0 and passes only on a draw
                // of exactly 0.
                float floatValue;
                if (AbiUtil.isArm64()) {
                    f = config.policy.arm64SampleRatio;
                } else {
                    f = config.policy.arm32SampleRatio;
                }
                // Gray builds replace the regular ratio with huiduArm64SampleRatio or
                // huiduArm32SampleRatio for the same ABI.
                if (SystemUtil.isGrayBuild()) {
                    if (AbiUtil.isArm64()) {
                        f2 = config.policy.huiduArm64SampleRatio;
                    } else {
                        f2 = config.policy.huiduArm32SampleRatio;
                    }
                    floatValue = f2;
                } else {
                    floatValue = f;
                }
                // Sampled by the ratio clamped to [0, 1]; only started on 64-bit ABIs.
                if (!(Random.Default.nextFloat() > RangesKt.coerceAtMost(RangesKt.coerceAtLeast(floatValue, 0.0f), 1.0f)) && AbiUtil.isArm64()) {
                    ((MemoryMonitorService) ServiceLocator.get(-404437045)).start();
                    int i = config.policy.phoneLevelThreshold;
                }
            }
        }
    }
}
