/*
 * Passes every renderer callback on to an optional wrapped listener and also uses the effect
 * description to switch the view's orientation sensors on or off. Forwarding always happens first,
 * so the wrapped listener sees each description even when it cannot be parsed. The sensor state it
 * changes is the view's sensorListener field, which the view reads when it receives attitude
 * updates.
 */
package com.kwai.FaceMagic.view;

import android.hardware.SensorManager;

import com.kwai.FaceMagic.nativePort.FMEffectRenderer;

import java.util.Objects;

import app.startup2.LogOptFlag;

import org.json.JSONException;
import org.json.JSONObject;

import sensors.SensorRegistration;

public class EffectListenerWrapper implements FMEffectRenderer.FMEffectRendererListener {
    public final FMEffectRenderer.FMEffectRendererListener wrappedListener;
    public final FMEffectRenderView renderView;

    public EffectListenerWrapper(FMEffectRenderView view, FMEffectRenderer.FMEffectRendererListener listener) {
        this.renderView = view;
        this.wrappedListener = listener;
    }

    @Override
    public void onGiftRenderingComplete(String str) {
            if (wrappedListener != null) {
                wrappedListener.onGiftRenderingComplete(str);
            }
    }

    @Override
    public void onReceivedBoomGameInfo(String str) {
            if (wrappedListener != null) {
                wrappedListener.onReceivedBoomGameInfo(str);
            }
    }

    @Override
    public void onVideoBlendPlayingComplete(String str) {
            if (wrappedListener != null) {
                wrappedListener.onVideoBlendPlayingComplete(str);
            }
    }


    @Override
    public void onReceivedEffectDescription(String str, Boolean bool) {
        // A null wrapped listener is allowed; it only skips forwarding.
        if (wrappedListener != null) {
            wrappedListener.onReceivedEffectDescription(str, bool);
        }
        try {
            // optBoolean yields false when the key is absent, so an effect that does not ask for
            // sensor data tears down any running sensor listener.
            boolean optBoolean = new JSONObject(str).optBoolean("needSensorData");
            // A listener is created only when none exists, so repeated descriptions asking for
            // sensors do not register twice.
            if (optBoolean && this.renderView.sensorListener == null) {
                this.renderView.sensorListener = new SensorOrientationListener(this.renderView.getContext(), this.renderView);
            } else if (!optBoolean && this.renderView.sensorListener != null) {
                SensorOrientationListener sensorListener = this.renderView.sensorListener;
                SensorManager sensorManager = sensorListener.sensorManager;
                if (sensorManager != null) {
                    // Unregister and then null the manager, so a second teardown of the same
                    // listener skips unregistering.
                    SensorRegistration.unregisterListener(sensorManager, sensorListener);
                    sensorListener.sensorManager = null;
                }
                this.renderView.sensorListener = null;
            }
        } catch (JSONException e) {
            if (LogOptFlag.logOptFlag != 0) {
                Objects.requireNonNull(e.getMessage());
            }
        }
    }
}
