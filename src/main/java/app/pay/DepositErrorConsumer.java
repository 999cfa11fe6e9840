/*
 * Rx error consumer for a coin deposit: logs the error message, then ends the bridge call with a
 * failed deposit result.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import log.LogManager;

import app.pay.plugin.KsCoinDepositResult;

public final class DepositErrorConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        // Requires a Throwable; its message, which may be null, is both logged and passed into the
        // result.
        Throwable th = (Throwable) obj;
        LogManager.getInstance().log("KwaiPaySdk", "ksCoinDeposit failed, err=" + th.getMessage());
        // Errors become a failed KsCoinDepositResult with code -1, delivered through onSuccess rather
        // than onError.
        this.callback.onSuccess(KsCoinDepositResult.fail(-1, th.getMessage()));
    }

    public DepositErrorConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
