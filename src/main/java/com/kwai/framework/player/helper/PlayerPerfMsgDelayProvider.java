/*
 * Supplies the player performance message delay in milliseconds from switch configuration,
 * defaulting to 3000.
 */
package com.kwai.framework.player.helper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

import playerhelper.PlayerPerfOpt;

public final class PlayerPerfMsgDelayProvider implements Supplier {

    public static final PlayerPerfMsgDelayProvider INSTANCE = new PlayerPerfMsgDelayProvider();

    @Override
    public final Object get() {
        PlayerPerfOpt perfOpt = PlayerPerfOpt.INSTANCE;
        // Each call queries the manager anew and returns a boxed Long through the raw Supplier, so
        // callers must cast.
        return SwitchConfigManager.getInstance().getLongValue("PlayerPerfMsgDelayMs", 3000L);
    }
}
