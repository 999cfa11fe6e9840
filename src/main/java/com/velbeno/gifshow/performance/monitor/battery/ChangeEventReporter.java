/*
 * A Runnable that reportBrightnessChange queues on AsyncExecutor to send one brightness-change
 * event. The event is serialized to JSON with the shared Gson and logged as
 * PERF_ScreenBrightnessChange. A failed send is swallowed, and the debug log serializes the event
 * a second time.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.velbeno.utility.Log;

import app.log.report.EventLogUtils;
import gson.shared.GsonHolder;
import app.startup2.LogOptFlag;

public final class ChangeEventReporter implements Runnable {
    public final ScreenBrightnessReportInitModule.ScreenBrightnessChangeEvent event;

    public ChangeEventReporter(ScreenBrightnessReportInitModule.ScreenBrightnessChangeEvent screenBrightnessChangeEvent) {
        this.event = screenBrightnessChangeEvent;
    }

    @Override
    public final void run() {
        try {
            EventLogUtils.logEvent("PERF_ScreenBrightnessChange", GsonHolder.GSON.toJson(this.event), 19);
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("ScreenBrightnessReportInitModule", "自定义埋点上报 customevent:" + GsonHolder.GSON.toJson(this.event));
        }
    }
}
