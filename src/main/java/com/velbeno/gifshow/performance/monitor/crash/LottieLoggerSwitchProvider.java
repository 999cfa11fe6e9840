/*
 * Tells whether Lottie logging is enabled. It reads the boolean switch "enableLottieLogger" from
 * SwitchConfigManager on every call, with false as the default.
 */
package com.velbeno.gifshow.performance.monitor.crash;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class LottieLoggerSwitchProvider implements Function0 {

    public static final LottieLoggerSwitchProvider INSTANCE = new LottieLoggerSwitchProvider();

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("enableLottieLogger", false));
    }
}
