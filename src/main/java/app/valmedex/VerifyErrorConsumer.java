/*
 * On a stream error, reports failure to the wrapped callback as onSuccess(-1, "") and then logs
 * the throwable's message under the ValmeDexCrossUtils tag.
 */
package app.valmedex;

import app.valmedex.ValmeDexCrossUtils.VerifyCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class VerifyErrorConsumer<T> implements Consumer {
    public final VerifyCallback callback;

    public VerifyErrorConsumer(VerifyCallback verifyCallback) {
        this.callback = verifyCallback;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, VerifyErrorConsumer.class, "1")) {
            VerifyCallback verifyCallback = this.callback;
            if (verifyCallback != null) {
                verifyCallback.onSuccess(-1, "");
            }
            // Logging comes after the callback, so an exception thrown by the callback skips the
            // log; a null callback still logs.
            KLogger.c("ValmeDexCrossUtils", "verify->" + throwable.getMessage());
        }
    }
}
