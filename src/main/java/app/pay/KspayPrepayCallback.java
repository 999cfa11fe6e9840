/*
 * Routes each of the gateway's four pay outcomes through finish. finish first reports the purchase
 * end with the order params, then replies to the page. The page never gets onError, so it has to
 * read the result code to tell the outcomes apart.
 */
package app.pay;

import android.app.Activity;

import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

import app.bridge2.BridgeCallback;
import app.pay.params.KspayOrderPrepayParams;
import app.pay.params.KspayOrderPrepayResult;

/**
 * Answers startKspayOrderPrepay: every outcome logs the purchase's end and reaches the page
 * through onSuccess, with result 1 paid, 0 cancelled, 412 failed or unknown, and the gateway's
 * code and trade.
 */
public class KspayPrepayCallback implements PayCallback {
    public final KwaiPayBridge manager;
    public final KspayOrderPrepayParams params;
    public final Activity activity;
    public final BridgeCallback<KspayOrderPrepayResult> callback;

    public KspayPrepayCallback(KwaiPayBridge manager, KspayOrderPrepayParams params, Activity activity,
            BridgeCallback<KspayOrderPrepayResult> callback) {
        this.manager = manager;
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPaySuccess(PayResult result) {
        finish(result, "SUCCESS", 1);
    }

    @Override
    public void onPayCancel(PayResult result) {
        finish(result, "CANCEL", 0);
    }

    @Override
    public void onPayFailure(PayResult result) {
        finish(result, "FAILURE", 412);
    }

    @Override
    public void onPayUnknown(PayResult result) {
        finish(result, "UNKNOWN", 412);
    }

    /**
     * result may be null; the gateway code and trade number are then passed as null, while the
     * status and code still come from the caller. The report runs before the reply, so the
     * purchase is logged even if onSuccess throws.
     */
    public final void finish(PayResult result, String status, int code) {
        manager.reportPurchaseFinish(params, result, status);
        callback.onSuccess(new KspayOrderPrepayResult(code, status, result != null ? result.mCode : null,
                result != null ? result.mTradeNo : null));
    }
}
