/*
 * Reads the remote minimum brightness difference, 5 by default. reportBrightnessChange reports
 * only when the change from the last reported level is larger than this.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class ReportThresholdSupplier implements Supplier<Long> {

    public static final ReportThresholdSupplier INSTANCE = new ReportThresholdSupplier();

    @Override
    public Long get() {
        return Long.valueOf(SwitchConfigManager.getInstance().getLongValue("LaunchOpt24Q1ScreenBrightnessReportThreshold", 5L));
    }
}
