/*
 * Switch listener that turns a switch's boolean state into a callback: on each change it settles
 * the value for its key, logs it at error level, and hands it to the stored callback.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import com.velbeno.utility.KLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import switches.SwitchConfig;
import switches.SwitchListener;
import switches.SwitchListenerDefaults;

public final class SwitchUpdateListener implements SwitchListener {
    public final Function1<? super Boolean, Unit> $callback;
    public final boolean $defaultValue;
    public final String $key;

    public SwitchUpdateListener(boolean defaultValue, String key, Function1<? super Boolean, Unit> callback) {
        this.$defaultValue = defaultValue;
        this.$key = key;
        this.$callback = callback;
    }

    @Override
    public void onSwitchFailed(String switchKey) {
        // Failures get only the shared default handling; the callback is not invoked for them.
        SwitchListenerDefaults.onSwitchFailed(this, switchKey);
    }

    @Override
    public final void onSwitchChanged(String switchKey, SwitchConfig switchConfig) {
        // With no config the stored default is used; otherwise the config is asked for its
        // boolean, with the default passed along.
        boolean enabled = this.$defaultValue;
        if (switchConfig != null) {
            enabled = switchConfig.getBooleanValue(enabled);
        }
        KLogger.e("SampleRateInitModule", "updateSwitchToPreference update: " + this.$key + " - " + enabled);
        this.$callback.invoke(Boolean.valueOf(enabled));
    }
}
