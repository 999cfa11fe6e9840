/*
 * On each process-level start, re-reads the current brightness and compares it with the value held
 * in the BrightnessEvent passed to start. Each start call registers one observer with
 * ActivityLifecycle. That observer records brightness and stops early if the switch is off, the
 * user has modified brightness, params fail or auto brightness is active. Otherwise it either
 * follows the changed value or ends the monitoring session.
 */
package com.kwai.performance.fluency.hardware.monitor.screenbrightness.tracker;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.performance.fluency.hardware.monitor.utils.ActivityLifecycle;
import com.kwai.performance.fluency.hardware.monitor.utils.BrightnessType;

import brightnessmonitor.BrightnessMonitor;

import applier.BrightnessApplier;

import monitorbase.AppContext;
import logging.Logger;

import event.BrightnessEvent;

import brightness.BrightnessRecorder;
import brightness.BrightnessTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import screenbrightness.ScreenBrightnessMonitor;

/**
 * 前台亮度跟踪：回到前台时校验亮度并跟随调节
 * <p>
 * 用户手动修改亮度后该功能不生效
 */
public final class ForegroundBrightnessTracker extends BrightnessTracker {
  /**
   * Last event passed to start; each observer keeps its own reference to the event it was created
   * with.
   */
  public BrightnessEvent brightnessEvent;

  /**
   * Each call adds another observer, so after two start calls every foreground transition runs the
   * check twice.
   */
  @Override
  public void start(@NotNull BrightnessEvent event) {
    brightnessEvent = event;
    ActivityLifecycle.INSTANCE.addLifecycleObserver(
        new ScreenBrightnessLifecycleObserver(event));
  }

  public final class ScreenBrightnessLifecycleObserver implements
      ActivityLifecycle.ActivityCreationObserver {

    public final BrightnessEvent brightnessEvent;

    public ScreenBrightnessLifecycleObserver(BrightnessEvent mScreenBrightnessEvent) {
      this.brightnessEvent = mScreenBrightnessEvent;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity,
                                  @Nullable Bundle savedInstanceState) {
    }

    /**
     * Reached through ActivityLifecycle.onStart when the whole process returns to the foreground,
     * not once per activity.
     */
    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
      ActivityLifecycle.ActivityCreationObserver.super.onStart(owner);

      // Both readings are recorded before any gate, so they are taken even when the feature is
      // switched off or already ended.
      BrightnessRecorder.INSTANCE.record(BrightnessType.INT);
      BrightnessRecorder.INSTANCE.record(BrightnessType.FLOAT);
      if (!brightnessEvent.isSwitchOn()) {
        Logger.log("ScreenBrightnessLog",
            "ForegroundBrightnessTracker 用户开关关闭");
        return;
      }
      if (brightnessEvent.isUserModified()) {
        Logger.log("ScreenBrightnessLog",
            "ForegroundBrightnessTracker 用户修改亮度 功能不生效");
        return;
      }
      if (!brightnessEvent.checkParams()) {
        Logger.log("ScreenBrightnessLog",
            "ForegroundBrightnessTracker 参数检查失败 功能不生效");
        return;
      }
      // 系统自动调节亮度情况下
      if (brightnessEvent.shouldCheckAutoBrightness() && ScreenBrightnessMonitor.INSTANCE
          .isAutoBrightness(AppContext.getApplication()))
      {
        Logger.log("ScreenBrightnessLog",
            "ForegroundBrightnessTracker 自动亮度开启 功能不生效");
        return;
      }
      // The start time is stamped only after every gate passes, and it is stamped even when the
      // brightness turns out unchanged.
      brightnessEvent.setStartTime(System.currentTimeMillis());

      int curValue = BrightnessMonitor.Companion.getInstance().getCurrentBrightness();
      // Example: stored 120, current 150 gives a diff of 30. The applier runs while the event
      // still holds 120 and the diff of 30, then the event's brightness becomes 150, so the next
      // foreground compares against 150.
      if (curValue != brightnessEvent.getBrightness()){
        brightnessEvent.setBrightnessDiff(curValue - brightnessEvent.getBrightness());
        BrightnessApplier.INSTANCE.apply(brightnessEvent, curValue);
        brightnessEvent.setBrightness(curValue);
        // Only the lowest bit of the flag is tested: a flag of 3 follows the new value, while a
        // flag of 2 treats the change as manual.
        if ((brightnessEvent.getHitBusinessFlag() & 1) != 0){
          BrightnessMonitor.Companion.getInstance().follow(1, brightnessEvent);
          Logger.log("ScreenBrightnessLog",
              "ScreenBrightnessLifecycleObserver 亮度跟随调节");
        }else {
          // Marking the event user-modified makes every later foreground pass return at the
          // isUserModified gate.
          brightnessEvent.setUserModified(true);
          // 这里就主动结束了
          BrightnessMonitor.Companion.getInstance().stop();
          ScreenBrightnessMonitor.INSTANCE.finish("onForeground#onChange");
          Logger.log("ScreenBrightnessLog",
              "ScreenBrightnessLifecycleObserver 用户手工调整亮度,结束亮度自动调整");
        }

      }

    }
  }
}
