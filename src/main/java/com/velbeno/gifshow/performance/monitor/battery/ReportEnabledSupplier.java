/*
 * Reads the remote boolean switch that turns brightness reporting on, false when unset. The module
 * wraps it in Suppliers.memoize, so it is read once per process.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class ReportEnabledSupplier implements Supplier<Boolean> {

    public static final ReportEnabledSupplier INSTANCE = new ReportEnabledSupplier();

    @Override
    public Boolean get() {
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("LaunchOpt24Q1ScreenBrightnessReport", false));
    }
}
