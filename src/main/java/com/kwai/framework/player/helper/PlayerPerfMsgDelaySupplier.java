/*
 * Supplies the PlayerPerfMsgDelayMs switch value as a boxed Long through a shared singleton,
 * falling back to 3000 ms when the switch is not set.
 */
package com.kwai.framework.player.helper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import playerhelper.PlayerPerfController;

import suppliers.Supplier2;

public final class PlayerPerfMsgDelaySupplier implements Supplier2 {
    public static final PlayerPerfMsgDelaySupplier INSTANCE = new PlayerPerfMsgDelaySupplier();

    @Override // suppliers.Supplier2
    public final Object get() {
        PlayerPerfController controller = PlayerPerfController.INSTANCE;
        // The switch is read fresh on every call, with no caching here.
        return SwitchConfigManager.getInstance().getLongValue("PlayerPerfMsgDelayMs", 3000L);
    }
}
