/*
 * Exposes a switch-config flag as a no-argument Kotlin function. Nothing is cached, so each invoke
 * reads the config again, and one shared instance serves all callers.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.sdk.switchconfig.KLingHomeSwitchConfig;

import kotlin.jvm.functions.Function0;

/**
 * Reads "inflateWithSynchronizedAsset" from KLingHomeSwitchConfig, default true.
 */
public final class InflateConfigSupplier implements Function0<Boolean> {

    public static final InflateConfigSupplier INSTANCE = new InflateConfigSupplier();

    @Override
    public Boolean invoke() {
        return KLingHomeSwitchConfig.getInstance().getBooleanValue("inflateWithSynchronizedAsset", true);
    }
}
