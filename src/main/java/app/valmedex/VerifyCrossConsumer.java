/*
 * Reads the result of the cross invitation check started by CrossVerifyCallback and reports it to
 * the wrapped VerifyCallback, which may be null. Success passes the stored code with the inviter
 * token; any failed check passes -1 and an empty token.
 */
package app.valmedex;

import app.valmedex.ValmeDexCrossUtils.VerifyCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import valmedex.model.InvitationVerifyWrapper;

import io.reactivex.functions.Consumer;

public final class VerifyCrossConsumer<T> implements Consumer {
    public final VerifyCallback callback;
    /**
     * The result code that started the check; CrossVerifyCallback subscribes only when it is 0, so
     * success reports 0.
     */
    public final int code;

    public VerifyCrossConsumer(VerifyCallback verifyCallback, int resultCode) {
        this.callback = verifyCallback;
        this.code = resultCode;
    }

    @Override
    public final void accept(Object o) {
        InvitationVerifyWrapper invitationVerifyWrapper = (InvitationVerifyWrapper) o;
        if (!PatchProxy.applyVoidOneRefs(invitationVerifyWrapper, this, VerifyCrossConsumer.class, "1")) {
            // Every response is logged, before any status check.
            KLogger.c("ValmeDexCrossUtils", "verifyCross" + invitationVerifyWrapper.getMessage());
            Integer responseStatus = invitationVerifyWrapper.getStatus();
            if (responseStatus == null || responseStatus.intValue() != 200) {
                VerifyCallback verifyCallback = this.callback;
                if (verifyCallback != null) {
                    verifyCallback.onSuccess(-1, "");
                    return;
                }
                return;
            }
            // A 200 response must carry data, since getData() is dereferenced here. Example: data
            // status 0 gives onSuccess(code, inviterToken), and data status 1 or null gives
            // onSuccess(-1, "").
            Integer status = invitationVerifyWrapper.getData().getStatus();
            if (status != null && status.intValue() == 0) {
                VerifyCallback verifyCallback2 = this.callback;
                if (verifyCallback2 != null) {
                    verifyCallback2.onSuccess(this.code, invitationVerifyWrapper.getData().getInviterToken());
                }
            } else {
                VerifyCallback verifyCallback3 = this.callback;
                if (verifyCallback3 != null) {
                    verifyCallback3.onSuccess(-1, "");
                }
            }
        }
    }
}
