/*
 * Returns the SubProcessLaunchReportRatio switch as a Boolean, with true as the default when
 * unset, reading the switch again on every get.
 */
package com.velbeno.gifshow.init.module;

import com.google.common.base.Supplier;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class ReportEnabledSupplier<T> implements Supplier {
  public static final ReportEnabledSupplier INSTANCE = new ReportEnabledSupplier();

  @Override
  public final Object get() {
    boolean value = SwitchConfigManager.getInstance().getBooleanValue("SubProcessLaunchReportRatio", true);
    return Boolean.valueOf(value);
  }
}
