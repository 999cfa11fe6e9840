/*
 * Rx success consumer for a coin deposit: logs the result's error code as its status and forwards
 * the result unchanged to onSuccess.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import log.LogManager;

import app.pay.plugin.KsCoinDepositResult;

public final class DepositResultConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        // No code is checked here; the receiving side tells success from failure.
        KsCoinDepositResult result = (KsCoinDepositResult) obj;
        LogManager.getInstance().log("KwaiPaySdk", "ksCoinDeposit finished, status=" + result.mErrorCode);
        this.callback.onSuccess(result);
    }

    public DepositResultConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
