/*
 * Reads a verify response and reports to the wrapped VerifyCallback, skipping the call when that
 * callback is null. The top-level status decides the branch: anything but 200 reports -1, and 200
 * passes data.getStatus() through as the code. The token is always empty, unlike
 * VerifyCrossConsumer, which passes the inviter token.
 */
package app.valmedex;

import app.valmedex.ValmeDexCrossUtils.VerifyCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import valmedex.model.InvitationVerifyData;
import valmedex.model.InvitationVerifyWrapper2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexCrossUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexCrossUtils.kt\ncom/velbeno/gifshow/valmedex/net/ValmeDexCrossUtils$verify$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,77:1\n1#2:78\n*E\n")
public final class VerifyResponseConsumer<T> implements Consumer {
    public final VerifyCallback callback;

    public VerifyResponseConsumer(VerifyCallback verifyCallback) {
        this.callback = verifyCallback;
    }

    @Override
    public final void accept(Object o) {
        InvitationVerifyWrapper2 invitationVerifyWrapper = (InvitationVerifyWrapper2) o;
        Number status;
        if (!PatchProxy.applyVoidOneRefs(invitationVerifyWrapper, this, VerifyResponseConsumer.class, "1")) {
            Integer responseStatus = invitationVerifyWrapper.getStatus();
            // A null status counts as failure, the same as 404 or 500.
            if (responseStatus == null || responseStatus.intValue() != 200) {
                VerifyCallback verifyCallback = this.callback;
                if (verifyCallback != null) {
                    verifyCallback.onSuccess(-1, "");
                }
            } else {
                InvitationVerifyData data = invitationVerifyWrapper.getData();
                // On a 200 response, null data or a null data status ends without any callback.
                // Example: data status 0 reports onSuccess(0, "").
                if (!(data == null || (status = data.getStatus()) == null)) {
                    int intValue = status.intValue();
                    VerifyCallback verifyCallback2 = this.callback;
                    if (verifyCallback2 != null) {
                        verifyCallback2.onSuccess(intValue, "");
                    }
                }
            }
            // This log runs on every path, after the callback.
            KLogger.c("ValmeDexCrossUtils", "verify " + invitationVerifyWrapper.getMessage());
        }
    }
}
