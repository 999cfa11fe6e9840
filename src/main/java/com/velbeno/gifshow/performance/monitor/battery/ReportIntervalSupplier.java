/*
 * Reads the remote poll interval in seconds, 300 by default. SensorPollStarter multiplies it by
 * 1000, giving a 300000 ms timer. The module memoizes it.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class ReportIntervalSupplier implements Supplier<Long> {

    public static final ReportIntervalSupplier INSTANCE = new ReportIntervalSupplier();

    @Override
    public Long get() {
        return Long.valueOf(SwitchConfigManager.getInstance().getLongValue("LaunchOpt24Q1ScreenBrightnessReportInterval", 300L));
    }
}
