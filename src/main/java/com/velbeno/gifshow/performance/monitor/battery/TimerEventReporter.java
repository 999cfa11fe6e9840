/*
 * Builds and sends one periodic brightness snapshot, PERF_ScreenBrightnessTimer. It pairs the
 * given ambient lux with the module's scaled brightness, the battery percentage, the int-or-float
 * mode and the auto mode. Any failure is swallowed and the event is lost.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import android.os.BatteryManager;

import com.google.gson.Gson;
import com.velbeno.utility.Log;

import app.log.report.EventLogUtils;
import gson.shared.GsonHolder;
import app.startup2.LogOptFlag;

public final class TimerEventReporter implements Runnable {
    public final float ambientBrightness;

    public TimerEventReporter(float ambientBrightness) {
        this.ambientBrightness = ambientBrightness;
    }

    @Override
    public final void run() {
        try {
            BatteryManager batteryManager2 = ScreenBrightnessReportInitModule.batteryManager;
            // Property 4 is BATTERY_PROPERTY_CAPACITY. It is -1 when the module found no
            // BatteryManager.
            int batteryLevel = batteryManager2 != null ? batteryManager2.getIntProperty(4) : -1;
            // getScreenBrightness also overwrites lastScreenBrightness and
            // lastScreenBrightnessFloat, which the settings observer compares against to tell
            // which setting changed. It returns -1 on failure.
            ScreenBrightnessReportInitModule.TimerEvent timerEvent = new ScreenBrightnessReportInitModule.TimerEvent(ScreenBrightnessReportInitModule.INSTANCE.getScreenBrightness(), batteryLevel, this.ambientBrightness, ScreenBrightnessReportInitModule.useFloatBrightness, ScreenBrightnessReportInitModule.INSTANCE.isAutoBrightness());
            Gson gson = GsonHolder.GSON;
            EventLogUtils.logEvent("PERF_ScreenBrightnessTimer", gson.toJson(timerEvent), 19);
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "自定义埋点上报 customevent:" + gson.toJson(timerEvent));
            }
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
    }
}
