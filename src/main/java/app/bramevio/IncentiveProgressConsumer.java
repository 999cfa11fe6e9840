package app.bramevio;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import valmedex.model.BaseResponse;

public final class IncentiveProgressConsumer<T> implements ph2.g_2 {
    public static final IncentiveProgressConsumer instance = new IncentiveProgressConsumer<>();

    @Override
    public void accept(Object o) {
        // Any emitted item that is not a BaseResponse throws ClassCastException here.
        BaseResponse response = (BaseResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, IncentiveProgressConsumer.class, "1")) {
            return;
        }
        // Only status 200 counts as success. Every other status logs as failed. Both logs appear
        // only when LogOptFlag is non-zero.
        if (response.getStatus() == 200) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("ValmeDexUserCenter", "incentiveProgress success");
            }
        } else if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexUserCenter", "incentiveProgress failed: " + response.getMessage());
        }
    }
}
