/*
 * Static wrappers for SensorManager lookups, kept by @Keep, that route each call through
 * PrivacyCheck under the sensor category. Each one passes a label naming the API, a Function0 that
 * makes the real SensorManager call only when invoked, and a default value. It then returns
 * whatever execute gives.
 */
package com.kwai.framework.work;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import privacy.PrivacyCheck;

@Keep
public final class SensorInterceptor {
    public static final String TAG = "SensorInterceptor";
    public static final String SENSOR = "sensor";

    @Keep
    public static Sensor getDefaultSensor(final SensorManager sensorManager, final int type) {
        return new PrivacyCheck<Sensor>(SENSOR, "SensorManager#getDefaultSensor", new Function0<Sensor>() {
            public Sensor invoke() {
                return sensorManager.getDefaultSensor(type);
            }
        }, null).execute();
    }

    @Keep
    public static List<Sensor> getSensorList(final SensorManager sensorManager, final int type) {
        // Passes an empty list rather than null as the default, in line with getSensorList
        // returning a list.
        return new PrivacyCheck<List<Sensor>>(SENSOR, "SensorManager#getSensorList", new Function0<List<Sensor>>() {
            public List<Sensor> invoke() {
                return sensorManager.getSensorList(type);
            }
        }, Collections.emptyList()).execute();
    }


    /**
     * NewApi is suppressed because the getDefaultSensor overload with wakeUp was added in API 21,
     * so callers must check the API level themselves.
     */
    @SuppressLint({"NewApi"})
    @Keep
    public static Sensor getDefaultSensor(final SensorManager sensorManager, final int type, final boolean wakeUp) {
        return new PrivacyCheck<Sensor>(SENSOR, "SensorManager#getDefaultSensor", new Function0<Sensor>() {
            public Sensor invoke() {
                return sensorManager.getDefaultSensor(type, wakeUp);
            }
        }, null).execute();
    }
}
