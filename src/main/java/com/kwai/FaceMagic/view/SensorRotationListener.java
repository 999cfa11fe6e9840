/*
 * Reads the device's gravity and game rotation vector sensors and turns their events into a tilt
 * angle and an attitude quaternion for a callback. The constructor registers this listener with
 * each sensor the device has. Events are throttled to at most one per 50 ms across both sensors.
 * The quaternion field carries state between events: gravity events resend the last
 * rotation-vector quaternion, and rotation-vector events report an angle of 0.
 */
package com.kwai.FaceMagic.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;

import com.kwai.framework.work.SensorInterceptor;

import debug.DebugConfig;

public class SensorRotationListener implements SensorEventListener {

    public SensorManager sensorManager;

    public long lastEventTime = 0;

    public final int minIntervalMs = 50;

    public final int sensorDelayUs = 5000;

    public final RotationCallback callback;

    public final float[] attitudeQuaternion = new float[4];

    public SensorRotationListener(Context context, RotationCallback callback) {

        this.callback = callback;

        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        // Each sensor is registered only if present, at a 5000 µs sampling period, and both
        // deliver to the same onSensorChanged.
        Sensor gravitySensor = SensorInterceptor.getDefaultSensor(this.sensorManager, Sensor.TYPE_GRAVITY);
        if (gravitySensor != null) {
            com.kwai.privacykit.interceptor.SensorInterceptor.registerListener(this.sensorManager, this, gravitySensor, sensorDelayUs);
        }

        Sensor rotationSensor = SensorInterceptor.getDefaultSensor(this.sensorManager, Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (rotationSensor != null) {
            com.kwai.privacykit.interceptor.SensorInterceptor.registerListener(this.sensorManager, this, rotationSensor, sensorDelayUs);
        }

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // The one timestamp is shared by both sensors, so an accepted gravity event can cause a
        // rotation-vector event 30 ms later to be dropped.
        if (System.currentTimeMillis() - lastEventTime < minIntervalMs) {
            return;
        }

        lastEventTime = System.currentTimeMillis();

        // Errors from computing or from the callback are caught so they never leave the sensor
        // callback.
        try {
            Pair<Float, float[]> result = computeRotation(sensorEvent);
            if (callback != null) {
                callback.onRotationChanged(result.first, result.second);
            }
        } catch (Throwable e) {
            if (DebugConfig.debugLevel != 0) {
                e.getMessage();
            }
        }

    }

    public final Pair<Float, float[]> computeRotation(SensorEvent event) {

        float eulerAngle = 0.0f;

        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            float gravityX = -event.values[0] / 9.81f;
            float gravityY = -event.values[1] / 9.81f;
            // If either component is exactly zero the angle stays 0; otherwise, for example,
            // gravityX = gravityY = 0.5 gives atan2 = π/4, so 180 + 45 = 225 degrees.
            if (gravityX * gravityY != 0) {
                eulerAngle = (float) (180 + 180 * Math.atan2(gravityX, gravityY) / Math.PI);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            // Rotation vectors longer than four values are first copied, up to 16 of them, into a
            // 16-element array.
            if (event.values.length > 4) {
                float[] truncatedRotationVector = new float[16];
                System.arraycopy(event.values, 0, truncatedRotationVector, 0, Math.min(event.values.length, 16));
                SensorManager.getQuaternionFromVector(this.attitudeQuaternion, truncatedRotationVector);
            } else {
                SensorManager.getQuaternionFromVector(this.attitudeQuaternion, event.values);
            }
        }

        // A fresh array is returned each time, so the callback never holds the shared field that
        // later events overwrite.
        return new Pair<>(eulerAngle, new float[]{this.attitudeQuaternion[1], this.attitudeQuaternion[2], this.attitudeQuaternion[3], this.attitudeQuaternion[0]}); // {w, x, y, z} -> {x, y, z, w}

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface RotationCallback {

        void onRotationChanged(float rotationY, float[] rotationQuaternion);
    }
}
