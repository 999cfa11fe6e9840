package com.kwai.framework.player.config;

import com.google.common.base.Supplier;

import switches.SwitchConfig;

/**
 * Whether new players loop by default: the remote switch playerLoopingDefault, off when it was not
 * received.
 */
public final class LoopingConfigSupplier implements Supplier<Boolean> {
    public static final LoopingConfigSupplier INSTANCE = new LoopingConfigSupplier();

    @Override
    public Boolean get() {
        return SwitchConfig.getBoolean("playerLoopingDefault", false);
    }
}
