package com.velbeno.gifshow.init.module;

import com.kwai.sdk.switchconfig.KLingHomeSwitchConfig;

import ls1.a_2;

/**
 * Reads "inflateWithSynchronizedAsset" from KLingHomeSwitchConfig, default true.
 */
public final class InflateConfigSupplier implements a_2<Boolean> {

    public static final InflateConfigSupplier INSTANCE = new InflateConfigSupplier();

    @Override
    public Boolean invoke() {
        // Read fresh from the switch config on every invoke; nothing is cached here.
        return KLingHomeSwitchConfig.getInstance().getBooleanValue("inflateWithSynchronizedAsset", true);
    }
}
