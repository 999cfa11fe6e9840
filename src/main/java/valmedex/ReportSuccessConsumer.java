/*
 * Success consumer for the reportEvent request. It logs a fixed success line only when no patch
 * hook handled the call and LogOptFlag.logOptFlag is non-zero.
 */
package valmedex;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import valmedex.model.BaseResponse;

import io.reactivex.functions.Consumer;

public final class ReportSuccessConsumer<T> implements Consumer {
    public static final ReportSuccessConsumer INSTANCE = new ReportSuccessConsumer<>();

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((BaseResponse) obj, this, ReportSuccessConsumer.class, "1") && LogOptFlag.logOptFlag != 0) {
            KLogger.a("ValmeDexFeedItemComponent", "reportEvent success");
        }
    }
}
