// Stands in for the sensor guard of the maker's privacy kit (com.kwai.privacykit), which no
// registry serves. The kit routes sensitive calls through one place for auditing; here listeners
// are registered with the sensor manager straight away.
package com.kwai.privacykit.interceptor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class SensorInterceptor {

    private SensorInterceptor() {
    }

    public static boolean registerListener(SensorManager manager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
        return manager.registerListener(listener, sensor, samplingPeriodUs);
    }

    public static void unregisterListener(SensorManager manager, SensorEventListener listener) {
        manager.unregisterListener(listener);
    }
}
