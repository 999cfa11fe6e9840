/*
 * Receives light-sensor readings for the brightness monitor. Each event from a sensor of type 5,
 * Android's TYPE_LIGHT, is stored in the module's shared lux field and handed to its lux callback.
 * The listener then unregisters itself. The poll timer registers this same instance again on every
 * cycle, so listening stops after the first event delivered in each cycle.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;
import com.kwai.privacykit.interceptor.SensorInterceptor;

public final class BrightnessSensorListener implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            if (sensorEvent != null) {
                Sensor sensor = sensorEvent.sensor;
                // Events from any other sensor type are skipped, but the finally block still
                // unregisters the listener.
                if (sensor != null && sensor.getType() == 5) {
                    // For a light sensor, values[0] is the ambient illuminance in lux. It is kept
                    // in a static so other code can read the latest reading.
                    ScreenBrightnessReportInitModule.lux = sensorEvent.values[0];
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.info("ScreenBrightnessReportInitModule", "lux : " + ScreenBrightnessReportInitModule.lux);
                    }
                    ScreenBrightnessReportInitModule.INSTANCE.getLuxCallback().invoke(Float.valueOf(ScreenBrightnessReportInitModule.lux));
                }
            }
        } catch (Throwable th) {
            // Failures, including any thrown by the callback, are swallowed and logged only when
            // logging is on.
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        } finally {
            // Only one reading is taken per poll, so stop listening afterwards.
            SensorManager sensorManager = ScreenBrightnessReportInitModule.sensorManager;
            if (sensorManager != null) {
                SensorInterceptor.unregisterListener(sensorManager, this);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
