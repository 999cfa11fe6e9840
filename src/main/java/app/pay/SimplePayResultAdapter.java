/*
 * Adapts payment gateway callbacks to a bridge callback using DepositResult objects, and skips the
 * default body of any method that the patch hook reports as handled. All four outcomes go to
 * onSuccess.
 */
package app.pay;

import com.kwai.robust.PatchProxy;
import com.velbeno.gateway.pay.api.PayCallback;
import com.velbeno.gateway.pay.params.PayResult;

import app.bridge2.BridgeCallback;

import app.pay.params.DepositResult;

/**
 * Like PayResultAdapter but returns DepositResult and drops the merchant id.
 */
public class SimplePayResultAdapter implements PayCallback {
  public final BridgeCallback callback;
  public final KwaiPayBridge manager;

  @Override
  public void onPayCancel(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, SimplePayResultAdapter.class, "3")) {
      return;
    }

    // Cancel carries code 0 and no amounts or completion time.
    callback.onSuccess(new DepositResult("CANCEL", "", 0));
  }

  @Override
  public void onPayFailure(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, SimplePayResultAdapter.class, "2")) {
      return;
    }

    // Failure uses -1 here, not the 412 that PayResultAdapter gives.
    callback.onSuccess(new DepositResult("FAILURE", "", -1));
  }

  @Override
  public void onPaySuccess(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, SimplePayResultAdapter.class, "1")) {
      return;
    }

    // Through chained setters, success copies the completion time, deposit amount and incentive
    // amount from the gateway result into the response.
    DepositResult response = new DepositResult("SUCCESS", "", 1)
            .setCompleteTime(result.mCompleteTime)
            .setDepositAmount(result.mDepositAmount)
            .setIncentiveAmount(result.mIncentiveAmount);

    callback.onSuccess(response);
  }

  @Override
  public void onPayUnknown(PayResult result) {
    if (PatchProxy.applyVoidOneRefs(result, this, SimplePayResultAdapter.class, "4")) {
      return;
    }
    // Unknown uses code 412 yet copies the same three fields as success; cancel and failure copy
    // none of them.
    DepositResult response = new DepositResult("UNKNOWN", "", 412)
            .setCompleteTime(result.mCompleteTime)
            .setDepositAmount(result.mDepositAmount)
            .setIncentiveAmount(result.mIncentiveAmount);
    callback.onSuccess(response);
  }

  public SimplePayResultAdapter(KwaiPayBridge manager, BridgeCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }
}
