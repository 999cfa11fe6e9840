/*
 * Adapts the four payment gateway outcomes to one bridge callback. Each method first asks the
 * patch hook, identified by a string tag, whether it handled the call. If it did, the default body
 * is skipped and the bridge gets nothing from this method.
 */
package app.pay;

import com.kwai.robust.PatchProxy;
import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

import app.bridge2.BridgeCallback;

import app.pay.params.GatewayPayResult;

/**
 * Every outcome goes to onSuccess as a GatewayPayResult carrying the merchant id; only status and
 * result code differ.
 */
public class PayResultAdapter implements PayCallback {
  public final BridgeCallback callback;
  public final KwaiPayBridge manager;

  @Override
  public void onPayCancel(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "3")) {
      return;
    }

    // Cancel maps to result 0, success to 1, and both failure and unknown to 412. The code alone
    // cannot tell failure from unknown; the status string can.
    callback.onSuccess(new GatewayPayResult("CANCEL", "", result.mMerchantId).setResult(0));
  }

  @Override
  public void onPayFailure(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "2")) {
      return;
    }

    callback.onSuccess(new GatewayPayResult("FAILURE", "", result.mMerchantId).setResult(412));
  }

  @Override
  public void onPaySuccess(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "1")) {
      return;
    }

    callback.onSuccess(new GatewayPayResult("SUCCESS", "", result.mMerchantId).setResult(1));
  }

  @Override
  public void onPayUnknown(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "4")) {
      return;
    }

    callback.onSuccess(new GatewayPayResult("UNKNOWN", "", result.mMerchantId).setResult(412));
  }

  public PayResultAdapter(KwaiPayBridge manager, BridgeCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }
}
