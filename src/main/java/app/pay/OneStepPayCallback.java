/*
 * Maps each pay outcome to a log line and then a bridge reply, in that order, so the log is
 * written before the page hears back. Only success reaches onSuccess; the others go to onError
 * with no extra data, and the PayResult itself is never read.
 */
package app.pay;

import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

import app.bridge2.BridgeCallback;
import app.pay.params.OneStepPayParams;

import log.LogManager;

import model.SuccessResult;

/**
 * Answers startOneStepPay: a paid order succeeds; a cancelled one is error 0, a failed or unknown
 * one error 412, each with its status. Each outcome is logged with the order it ends.
 */
public class OneStepPayCallback implements PayCallback {
    public final KwaiPayBridge manager;
    public final BridgeCallback<SuccessResult> callback;
    public final OneStepPayParams params;

    public OneStepPayCallback(KwaiPayBridge manager, BridgeCallback<SuccessResult> callback, OneStepPayParams params) {
        this.manager = manager;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onPaySuccess(PayResult result) {
        log("SUCCESS");
        callback.onSuccess(new SuccessResult());
    }

    @Override
    public void onPayCancel(PayResult result) {
        log("CANCEL");
        callback.onError(0, "CANCEL", null);
    }

    @Override
    public void onPayFailure(PayResult result) {
        log("FAILURE");
        callback.onError(412, "FAILURE", null);
    }

    @Override
    public void onPayUnknown(PayResult result) {
        log("UNKNOWN");
        callback.onError(412, "UNKNOWN", null);
    }

    /**
     * Builds the line from the order's merchant id and out-order number. params must be non-null,
     * or every outcome throws NullPointerException before the callback runs.
     */
    public final void log(String status) {
        LogManager.getInstance().log("KwaiPaySdk", "bridge:startOneStepPay finish. merchantId=" + params.mMerchantId
                + ", outOrderId=" + params.mOutOrderNo + ", status=" + status);
    }
}
