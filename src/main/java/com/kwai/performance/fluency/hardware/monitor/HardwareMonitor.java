/*
 * Wires the hardware monitor into the app at startup. After the base init, it opens the shared
 * brightness preference store once per process. Then, only when the brightness switch in the
 * monitor config returns true, it hands both configs to ScreenBrightnessMonitor and hooks
 * ActivityLifecycle into activity callbacks and the process lifecycle. Later brightness work is
 * driven from those lifecycle callbacks, not from this class.
 */
package com.kwai.performance.fluency.hardware.monitor;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.hardware.config.HardwareMonitorConfig;

import com.kwai.performance.fluency.hardware.monitor.screenbrightness.ScreenBrightnessManager$init$1;
import com.kwai.performance.fluency.hardware.monitor.utils.ActivityLifecycle;

import monitorbase.AppContext;
import monitor.BaseMonitor;
import monitor.CommonConfig;

import preference.BrightnessState;

import org.jetbrains.annotations.NotNull;

import functions.UnaryFunction;

import screenbrightness.ScreenBrightnessMonitor;

public final class HardwareMonitor extends BaseMonitor<HardwareMonitorConfig> {
  @Override
  public void init(@NotNull CommonConfig commonConfig,
      @NotNull HardwareMonitorConfig monitorConfig) {
    super.init(commonConfig, monitorConfig);
    UnaryFunction<String, SharedPreferences> sharedPreferencesInvoker =
        commonConfig.getSharedPreferencesInvoker();
    // 亮度存储只初始化一次
    if (!BrightnessState.initialized) {
      BrightnessState.initialized = true;
      BrightnessState.sharedPreferences = sharedPreferencesInvoker.invoke("performance");
    }
    if (monitorConfig.brightnessMonitorEnable.invoke()) {
      // Configs are stored before any observer is registered, so callbacks fired afterwards can
      // read them.
      ScreenBrightnessMonitor.commonConfig = commonConfig;
      ScreenBrightnessMonitor.monitorConfig = monitorConfig;
      Application application = AppContext.getApplication();
      ActivityLifecycle activityLifecycle = ActivityLifecycle.INSTANCE;
      // The same singleton receives both per-activity callbacks and process-wide start/stop, which
      // it relays to its observers.
      application.registerActivityLifecycleCallbacks(activityLifecycle);
      LifecycleOwner owner = ProcessLifecycleOwner.get();
      owner.getLifecycle().addObserver(activityLifecycle);
      activityLifecycle.addLifecycleObserver(new ScreenBrightnessManager$init$1());
    }
  }

}
