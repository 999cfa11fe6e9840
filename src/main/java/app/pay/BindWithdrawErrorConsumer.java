/*
 * Rx error consumer for binding a withdraw type: logs the message and reports failure through
 * onSuccess as result code -1 with that message.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import log.LogManager;

import app.jsbridge.result.SfBindWithdrawTypeResult;

public final class BindWithdrawErrorConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogManager.getInstance().log("KwaiPaySdk", "sfBindWithdrawType failed,  msg=" + th.getMessage());
        // This consumer never calls onError, so the caller gets a result object here.
        this.callback.onSuccess(new SfBindWithdrawTypeResult(-1, th.getMessage()));
    }

    public BindWithdrawErrorConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
