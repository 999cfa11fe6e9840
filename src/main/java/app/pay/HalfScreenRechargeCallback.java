/*
 * Turns the pay gateway's four outcomes into one bridge reply. Success passes an empty
 * SuccessResult, while cancel, failure and unknown each call onError with a code, a status string
 * and no extra data. The PayResult is never read, so each outcome answers the same whatever it
 * holds.
 */
package app.pay;

import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

import app.bridge2.BridgeCallback;

import model.SuccessResult;

/**
 * Answers startHalfScreenRecharge: a paid recharge succeeds; a cancelled one is error 0, a failed
 * or unknown one error 412.
 */
public class HalfScreenRechargeCallback implements PayCallback {
    public final KwaiPayBridge manager;
    public final BridgeCallback<SuccessResult> callback;

    public HalfScreenRechargeCallback(KwaiPayBridge manager, BridgeCallback<SuccessResult> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onPaySuccess(PayResult result) {
        callback.onSuccess(new SuccessResult());
    }

    @Override
    public void onPayCancel(PayResult result) {
        callback.onError(0, "CANCEL", null);
    }

    @Override
    public void onPayFailure(PayResult result) {
        callback.onError(412, "FAILURE", null);
    }

    @Override
    public void onPayUnknown(PayResult result) {
        callback.onError(412, "UNKNOWN", null);
    }
}
