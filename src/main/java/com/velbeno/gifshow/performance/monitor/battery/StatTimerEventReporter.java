/*
 * Builds and sends one periodic raw-brightness snapshot, PERF_STAT_ScreenBrightnessTimer. It pairs
 * the given ambient lux with the current int and float brightness settings, the platform maximum,
 * the auto mode and the battery percentage. It reads the settings through the module's shared
 * fields, so the call order in run matters. Any failure drops the event.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import android.os.BatteryManager;
import android.os.PowerManager;

import com.google.gson.Gson;
import com.velbeno.utility.Log;

import app.log.report.EventLogUtils;
import gson.shared.GsonHolder;
import app.startup2.LogOptFlag;
import reflect.FieldReader;

import kotlin.jvm.internal.Intrinsics;

public final class StatTimerEventReporter implements Runnable {
    public final float ambientBrightness;

    public StatTimerEventReporter(float ambientBrightness) {
        this.ambientBrightness = ambientBrightness;
    }

    @Override
    public final void run() {
        try {
            // The return value is ignored; the call is made for its side effect of refreshing
            // lastScreenBrightness and lastScreenBrightnessFloat, which are read below. If it
            // fails, it returns -1 without refreshing them, and the previous raw values are sent.
            ScreenBrightnessReportInitModule.INSTANCE.getScreenBrightness();
            Object g = FieldReader.getStaticField(PowerManager.class, "BRIGHTNESS_ON");
            Intrinsics.checkNotNullExpressionValue(g, "getStaticField(...)");
            // The maximum is read fresh from PowerManager.BRIGHTNESS_ON rather than from
            // maxBrightness, so no 255 fallback applies here.
            int intValue = ((Number) g).intValue();
            BatteryManager batteryManager2 = ScreenBrightnessReportInitModule.batteryManager;
            // Property 4 is BATTERY_PROPERTY_CAPACITY, the charge percentage. It is -1 when the
            // module obtained no BatteryManager.
            int batteryLevel = batteryManager2 != null ? batteryManager2.getIntProperty(4) : -1;
            ScreenBrightnessReportInitModule.StatTimerEvent statTimerEvent = new ScreenBrightnessReportInitModule.StatTimerEvent(ScreenBrightnessReportInitModule.lastScreenBrightness, ScreenBrightnessReportInitModule.lastScreenBrightnessFloat, intValue, ScreenBrightnessReportInitModule.INSTANCE.isAutoBrightness(), batteryLevel, this.ambientBrightness);
            Gson gson = GsonHolder.GSON;
            EventLogUtils.logEvent("PERF_STAT_ScreenBrightnessTimer", gson.toJson(statTimerEvent), 19);
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "自定义埋点上报 stat customevent:" + gson.toJson(statTimerEvent));
            }
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
    }
}
