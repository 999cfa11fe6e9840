/*
 * A CountDownTimer restarted from its own onFinish, so it fires once per interval with no end.
 * Each finish registers the shared light listener for one reading. With no light sensor, it passes
 * -1 lux to the callback instead.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import android.hardware.SensorManager;
import android.os.CountDownTimer;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;
import com.kwai.privacykit.interceptor.SensorInterceptor;

public final class SensorPollTimer extends CountDownTimer {
    public SensorPollTimer(long millisInFuture) {
        // The 60000 ms tick interval has no effect because onTick is empty.
        super(millisInFuture, 60000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        try {
            if (ScreenBrightnessReportInitModule.lightSensor != null) {
                SensorManager sensorManager2 = ScreenBrightnessReportInitModule.sensorManager;
                if (sensorManager2 != null) {
                    // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL. The listener unregisters itself
                    // after its first event.
                    SensorInterceptor.registerListener(sensorManager2, ScreenBrightnessReportInitModule.sensorListener, ScreenBrightnessReportInitModule.lightSensor, 3);
                }
            } else {
                ScreenBrightnessReportInitModule.INSTANCE.getLuxCallback().invoke(Float.valueOf(-1.0f));
            }
            // start() is reached only when the steps above did not throw; otherwise the cycle ends
            // here.
            start();
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
    }
}
