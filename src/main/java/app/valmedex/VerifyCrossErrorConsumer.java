/*
 * Reports any error from the cross invitation check to the wrapped callback as onSuccess(-1, ""),
 * the same failure shape VerifyCrossConsumer uses. The throwable is neither logged nor passed on,
 * and a null callback makes this a no-op.
 */
package app.valmedex;

import app.valmedex.ValmeDexCrossUtils.VerifyCallback;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class VerifyCrossErrorConsumer<T> implements Consumer {
    public final VerifyCallback callback;

    public VerifyCrossErrorConsumer(VerifyCallback verifyCallback) {
        this.callback = verifyCallback;
    }

    @Override
    public final void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((Throwable) o, this, VerifyCrossErrorConsumer.class, "1")) {
            VerifyCallback verifyCallback = this.callback;
            if (verifyCallback != null) {
                verifyCallback.onSuccess(-1, "");
            }
        }
    }
}
