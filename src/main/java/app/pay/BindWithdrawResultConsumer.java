/*
 * Turns a PayResponse from binding a withdraw type into a bridge result code, then logs the code
 * and message.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import log.LogManager;

import response.PayResponse;

import app.jsbridge.result.SfBindWithdrawTypeResult;

public final class BindWithdrawResultConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        PayResponse response = (PayResponse) obj;
        // Success maps to 1, cancel to 0 and anything else to -1. isSuccess is tested first, so a
        // response reporting both yields 1. The message is copied in every case.
        this.callback.onSuccess(response.isSuccess() ? new SfBindWithdrawTypeResult(1, response.mMsg)
                : response.isCancel() ? new SfBindWithdrawTypeResult(0, response.mMsg) : new SfBindWithdrawTypeResult(-1, response.mMsg));
        LogManager.getInstance().log("KwaiPaySdk", "sfBindWithdrawType finished, errorCode =" + response.mCode + ", msg=" + response.mMsg);
    }

    public BindWithdrawResultConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
