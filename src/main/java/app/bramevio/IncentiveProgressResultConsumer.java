/*
 * Success consumer for the merged view-report requests of IncentiveProgressConsumer. It receives
 * one BaseResponse per request and only logs it.
 */
package app.bramevio;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import valmedex.model.BaseResponse;

public final class IncentiveProgressResultConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IncentiveProgressResultConsumer INSTANCE = new IncentiveProgressResultConsumer<>();

    @Override
    public void accept(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, IncentiveProgressResultConsumer.class, "1")) {
            return;
        }
        // A non-200 status is not treated as an error here; it only changes the debug text. While
        // LogOptFlag.logOptFlag is 0, nothing is logged either way.
        if (response.getStatus() == 200) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("ValmeDexUserCenter", "incentiveProgress success");
            }
        } else if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexUserCenter", "incentiveProgress failed: " + response.getMessage());
        }
    }
}
