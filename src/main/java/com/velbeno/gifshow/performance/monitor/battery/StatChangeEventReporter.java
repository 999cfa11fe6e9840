/*
 * A Runnable that reportBrightnessChange queues on AsyncExecutor to send one raw before-and-after
 * brightness event. It serializes the StatScreenBrightnessChangeEvent with the shared Gson and
 * logs it as PERF_STAT_ScreenBrightnessChange. Send failures are swallowed, and the debug log
 * serializes the event again.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.velbeno.utility.Log;

import app.log.report.EventLogUtils;
import gson.shared.GsonHolder;
import app.startup2.LogOptFlag;

public final class StatChangeEventReporter implements Runnable {

    public final ScreenBrightnessReportInitModule.StatScreenBrightnessChangeEvent event;

    public StatChangeEventReporter(ScreenBrightnessReportInitModule.StatScreenBrightnessChangeEvent statScreenBrightnessChangeEvent) {
        this.event = statScreenBrightnessChangeEvent;
    }

    @Override
    public final void run() {
        try {
            EventLogUtils.logEvent("PERF_STAT_ScreenBrightnessChange", GsonHolder.GSON.toJson(this.event), 19);
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("ScreenBrightnessReportInitModule", "自定义埋点上报 stat customevent:" + GsonHolder.GSON.toJson(this.event));
        }
    }
}
