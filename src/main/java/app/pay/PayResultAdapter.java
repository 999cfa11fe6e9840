package app.pay;

import com.kwai.robust.PatchProxy;
import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

import app.bridge2.BridgeCallback;

import model.PayOrderResponse;

/**
 * Every outcome goes to onSuccess as a PayOrderResponse carrying the merchant id; only status and
 * result code differ.
 */
public class PayResultAdapter implements PayCallback {
  public final BridgeCallback callback;
  public final PayBridge manager;

  @Override
  public void onPayCancel(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "3")) {
      return;
    }

    // Cancel uses result code 0.
    callback.onSuccess(new PayOrderResponse("CANCEL", "", result.mMerchantId).setResult(0));
  }

  @Override
  public void onPayFailure(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "2")) {
      return;
    }

    // Failure and unknown both use 412; only the status string tells them apart.
    callback.onSuccess(new PayOrderResponse("FAILURE", "", result.mMerchantId).setResult(412));
  }

  @Override
  public void onPaySuccess(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "1")) {
      return;
    }

    // Success uses result code 1.
    callback.onSuccess(new PayOrderResponse("SUCCESS", "", result.mMerchantId).setResult(1));
  }

  @Override
  public void onPayUnknown(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, PayResultAdapter.class, "4")) {
      return;
    }

    callback.onSuccess(new PayOrderResponse("UNKNOWN", "", result.mMerchantId).setResult(412));
  }

  public PayResultAdapter(PayBridge manager, BridgeCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }
}
