package com.kwai.framework.player.config;

import com.kwai.sdk.switchconfig.SwitchConfig;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Where the player library reads its switches: the app's switch config.
 */
public final class PhotoPlayerConfig {

    private PhotoPlayerConfig() {
    }

    public static SwitchConfig getSwitchConfig() {
        return SwitchConfigManager.getInstance();
    }
}
