/*
 * A Kotlin Function0 singleton that reports whether the inflateWithSynchronizedAsset switch is on,
 * reading SwitchConfigManager again on each invoke.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class InflateSynchronizedAssetSwitch implements Function0 {
    public static final InflateSynchronizedAssetSwitch INSTANCE = new InflateSynchronizedAssetSwitch();

    @Override
    public final Boolean invoke() {
        // The second argument passed is true.
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("inflateWithSynchronizedAsset", true));
    }
}
