/*
 * Adapts a switch listener to a Kotlin callback. When a switch changes, it resolves a boolean,
 * logs the key with that value, then passes the value to the callback.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import com.velbeno.utility.KLogger;

import nd1.SwitchConfig;
import nd1.SwitchListener;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SwitchChangeListener implements SwitchListener {
    public final boolean defaultValue;
    public final String key;
    public final Function1<Boolean, Unit> listener;

    public SwitchChangeListener(boolean z, String str, Function1<? super Boolean, Unit> function1) {
        this.defaultValue = z;
        this.key = str;
        this.listener = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onSwitchChanged(String str, SwitchConfig switchConfig) {
        // A null config falls back to defaultValue; otherwise the config resolves the value, with
        // defaultValue given as its argument.
        boolean z = this.defaultValue;
        if (switchConfig != null) {
            z = switchConfig.getBooleanValue(z);
        }
        StringBuilder sb = new StringBuilder();
        // The log names this.key from the constructor, not the key passed into this method.
        sb.append("updateSwitchToPreference update: " + this.key + " - " + z);
        KLogger.f("SampleRateInitModule", sb.toString());
        this.listener.invoke(Boolean.valueOf(z));
    }
}
