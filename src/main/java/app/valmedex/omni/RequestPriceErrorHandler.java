/*
 * Error handler for refreshPrice: it shows the error as a toast only in debug builds and logs the
 * failure with the request's reason. The input panel's price is not changed.
 */
package app.valmedex.omni;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import io.reactivex.functions.Consumer;

public final class RequestPriceErrorHandler<T> implements Consumer {
    public final int reason;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(error, this, RequestPriceErrorHandler.class, "1")) {
            return;
        }
        if (SystemUtil.isDebugBuild()) {
            ValmeDexErrorKt.showErrorToast(error);
        }
        KLogger.f("ValmeDexOmniEditViewModel", "requestTaskPrice " + this.reason + ": fail");
    }

    public RequestPriceErrorHandler(int reason) {
        this.reason = reason;
    }
}
