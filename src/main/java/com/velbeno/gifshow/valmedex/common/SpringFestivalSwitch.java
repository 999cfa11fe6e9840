/*
 * Reads the enableSpringFestivalEvent switch from ValmeDexSwitchManager, with false passed as the
 * fallback. The value is returned as a boxed Boolean through Function0, unless a PatchProxy hook
 * supplies it first.
 */
package com.velbeno.gifshow.valmedex.common;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.bramevio.ValmeDexWorkFlags;

import kotlin.jvm.functions.Function0;

public final class SpringFestivalSwitch implements Function0<Object> {

    public static final SpringFestivalSwitch INSTANCE = new SpringFestivalSwitch();

    @Override
    public final Object invoke() {

        // A hook result other than the sentinel bypasses the switch read entirely, and
        // onMethodExit is not called on that path.
        Object apply = PatchProxy.applyWithListener((Object[]) null, ValmeDexWorkFlags.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }

        // 调用 ValmeDexSwitchManager 获取开关状态
        boolean enabled = ValmeDexSwitchManager.INSTANCE.getBoolean("enableSpringFestivalEvent", false);
        PatchProxy.onMethodExit(ValmeDexWorkFlags.class, "2");
        return enabled;
    }
}
