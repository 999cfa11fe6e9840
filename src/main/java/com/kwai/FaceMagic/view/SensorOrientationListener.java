/*
 * Listens to the gravity and game rotation vector sensors, passes through at most one event per 50
 * ms and turns each into a tilt angle plus an x,y,z,w quaternion for an AttitudeCallback. A
 * gravity event yields a computed angle together with the last stored quaternion. A rotation event
 * updates the stored quaternion and yields angle 0. EffectListenerWrapper unregisters the listener
 * through the sensorManager field.
 */
package com.kwai.FaceMagic.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;

import com.kwai.framework.work.SensorInterceptor;

import app.startup2.LogOptFlag;

public class SensorOrientationListener implements SensorEventListener {

    /**
     * One shared timestamp throttles both sensors, so a rotation event within 50 ms of a gravity
     * event is dropped.
     */
    public final int minIntervalMs = 50;
    /**
     * Requested sampling period in microseconds.
     */
    public final int sensorDelayUs = 5000;
    public long lastEventTime = 0;
    public SensorManager sensorManager;
    public final AttitudeCallback listener;

    public SensorOrientationListener(Context context, AttitudeCallback listener){
        this.listener = listener;

        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        // Each sensor is registered only if the device has it; with neither present no events
        // arrive.
        Sensor defaultSensor = SensorInterceptor.getDefaultSensor(sensorManager, Sensor.TYPE_GRAVITY);
        if (defaultSensor != null) {
            com.kwai.privacykit.interceptor.SensorInterceptor.registerListener(sensorManager, this, defaultSensor, sensorDelayUs);
        }

        Sensor rotation = SensorInterceptor.getDefaultSensor(sensorManager, Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (rotation != null) {
            com.kwai.privacykit.interceptor.SensorInterceptor.registerListener(sensorManager,this, rotation, sensorDelayUs);
        }
    }

    /**
     * Holds w,x,y,z from the last rotation event and persists between events.
     */
    public final float[] quaternion = new float[4];

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (System.currentTimeMillis() - lastEventTime < minIntervalMs) {
            return;
        }
        lastEventTime = System.currentTimeMillis();

        try {
            Pair<Float, float[]> orientation = toOrientation(event);
            if (this.listener != null) {
                this.listener.onAttitudeChanged(orientation.first, orientation.second);
            }
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                t.getMessage();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final Pair<Float, float[]> toOrientation(SensorEvent event) {
        float angle;
        angle = 0.0f;
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // Components are scaled by 9.81 and negated. For example, readings of -4.905 and
            // -4.905 give x=y=0.5, atan2 gives 45 degrees, and the angle is 225.
            float x = -(event.values[0] / 9.81f);
            float y = -(event.values[1] / 9.81f);

            // If either component is exactly 0 the angle stays 0, so upright readings of (0, 9.81)
            // give 0.
            if ((x * y) != 0) {
                angle = (float) ((Math.atan2(x, y) * 180.0 / Math.PI) + 180.0);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            // Vectors longer than 4 values are copied into a zero-padded 16-element buffer,
            // keeping at most 16, before conversion.
            if (event.values.length > 4) {
                float[] truncatedRotationVector = new float[16];
                System.arraycopy(event.values, 0, truncatedRotationVector, 0, Math.min(event.values.length, 16));
                SensorManager.getQuaternionFromVector(quaternion, truncatedRotationVector);
            } else {
                SensorManager.getQuaternionFromVector(quaternion, event.values);
            }
        }
        // Reorders the stored w,x,y,z into x,y,z,w for the callback.
        float[] attitude = new float[4];
        attitude[0] = quaternion[1];
        attitude[1] = quaternion[2];
        attitude[2] = quaternion[3];
        attitude[3] = quaternion[0];
        return new Pair<>(angle, attitude);
    }

    /**
     * Implemented by FMEffectRenderView.
     */
    public interface AttitudeCallback {
        void onAttitudeChanged(float angle, float[] quaternion);
    }
}
