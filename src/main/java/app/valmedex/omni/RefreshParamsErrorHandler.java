/*
 * Error handler for refreshParams. It sets its own request's state to FAILED, so a later call with
 * the same JSON is no longer blocked as REQUESTING, and logs the reason, the key and the error
 * message.
 */
package app.valmedex.omni;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class RefreshParamsErrorHandler<T> implements Consumer {
    public final KLOmniRequestState requestState;
    public final int reason;
    public final int requestKey;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(error, this, RefreshParamsErrorHandler.class, "1")) {
            return;
        }
        // FAILED rather than IDLE; refreshParams treats both as free to send again.
        this.requestState.setStatus(KLOmniRequestState.Status.FAILED);
        int failedReason = this.reason;
        int failedKey = this.requestKey;
        KLogger.f("ValmeDexOmniEditViewModel", "refreshParams: ERROR : " + failedReason + " :" + failedKey + " : "
                + ValmeDexErrorKt.getErrorMessageOrDefault$default(error, null, 1, null));
    }

    public RefreshParamsErrorHandler(KLOmniRequestState requestState, int reason, int requestKey) {
        this.requestState = requestState;
        this.reason = reason;
        this.requestKey = requestKey;
    }
}
