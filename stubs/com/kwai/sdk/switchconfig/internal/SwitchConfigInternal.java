// Stands in for the switch-config SDK's internal state (com.kwai.sdk.switchconfig), which no
// registry serves: whether the saved switches are loaded.
package com.kwai.sdk.switchconfig.internal;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class SwitchConfigInternal {

    private static final SwitchConfigInternal INSTANCE = new SwitchConfigInternal();

    private SwitchConfigInternal() {
    }

    public static SwitchConfigInternal getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return SwitchConfigManager.getInstance().config.ready.get();
    }
}
