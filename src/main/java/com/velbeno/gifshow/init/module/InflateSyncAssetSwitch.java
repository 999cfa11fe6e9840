/*
 * Kotlin Function0 that reads the "inflateWithSynchronizedAsset" switch from the remote switch
 * config, passing true as the default, and returns it boxed.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class InflateSyncAssetSwitch implements Function0<Boolean> {
    public static final InflateSyncAssetSwitch INSTANCE = new InflateSyncAssetSwitch();
    @Override
    public final Boolean invoke() {
        int pltValue = PltHackInitModule.defaultFlags;
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("inflateWithSynchronizedAsset", true));
    }
}
