/*
 * Returns the brightness-reduction rate as a boxed Double. The rate is read from the switch config
 * key "ReduceBrightnessRate" on every call, with 1.0 as the default, so callers always get the
 * current value.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ReduceBrightnessRateProvider implements Function0 {

    public static final ReduceBrightnessRateProvider INSTANCE = new ReduceBrightnessRateProvider();

    @Override
    public final Object invoke() {
        int instance = ScreenBrightnessInitModule.INSTANCE;
        Object value = SwitchConfigManager.getInstance().getValue("ReduceBrightnessRate", Double.TYPE, Double.valueOf(1.0d));
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return Double.valueOf(((Number) value).doubleValue());
    }
}
