package com.velbeno.gifshow.performance.monitor.crash;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import yi2.a_2;

public final class LottieLoggerSwitchProvider implements a_2 {

    public static final LottieLoggerSwitchProvider INSTANCE = new LottieLoggerSwitchProvider();

    @Override
    public final Object invoke() {
        // The Lottie logger stays disabled unless the switch is explicitly set to true.
        return Boolean.valueOf(SwitchConfigManager.getInstance().getBooleanValue("enableLottieLogger", false));
    }
}
