/*
 * Rx error consumer for third-party account auth: logs the throwable's message, then hands the
 * bridge a failed ThirdAccountAuthResult.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import log.LogManager;

import payment.core.ThirdAccountAuthResult;

public final class AuthFailureConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        // Callers must pass a Throwable; the cast fails on anything else.
        Throwable th = (Throwable) obj;
        LogManager.getInstance().log("KwaiPaySdk", "authThirdPartyAccount failed, error = " + th.getMessage());
        // Failure arrives through onSuccess as a failed ThirdAccountAuthResult, not through onError.
        this.callback.onSuccess(ThirdAccountAuthResult.fail(null, ""));
    }

    public AuthFailureConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
