/*
 * Reads the enableSwitchUserProfile boolean from the switch configuration, logs it when startup
 * logging is on, and returns it boxed; the shared singleton serves as a Kotlin zero-argument
 * function.
 */
package com.kwai.framework.switchs.etagopt;

import app.kswitch.SwitchSpecificDataManager;
import app.startup2.LogOptFlag;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;

import kotlin.jvm.functions.Function0;

public final class SwitchUserProfileFactory implements Function0 {
    public static final SwitchUserProfileFactory instance = new SwitchUserProfileFactory();

    @Override
    public final Object invoke() {
        SwitchSpecificDataManager switchSpecificDataManager = SwitchSpecificDataManager.INSTANCE;
        // A key that is missing or unset yields the default, false.
        boolean booleanValue = SwitchConfigManager.getInstance().getBooleanValue("enableSwitchUserProfile", false);
        // Logging depends on the startup log flag, but the returned value never does.
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("SwitchChannelManager", "是否开启用户画像：" + booleanValue);
        }
        return Boolean.valueOf(booleanValue);
    }
}
