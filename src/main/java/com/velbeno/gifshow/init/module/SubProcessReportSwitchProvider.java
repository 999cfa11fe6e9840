/*
 * Reads the boolean switch "SubProcessLaunchReportRatio" from the switch-config singleton on each
 * get() call, passing true as its fallback.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.function.ValueProvider;

public final class SubProcessReportSwitchProvider<T> implements ValueProvider {
    public static final SubProcessReportSwitchProvider INSTANCE = new SubProcessReportSwitchProvider<>();

    @Override
    public Object get() {
        // Boxed to Boolean because get() returns Object.
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("SubProcessLaunchReportRatio", true));
    }
}
