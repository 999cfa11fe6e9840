package com.velbeno.gateway.pay.api;

import com.velbeno.gateway.pay.params.PayResult;

/**
 * Stand-in for the pay gateway SDK's payment callback, which no registry serves: hears how a
 * payment ended.
 */
public interface PayCallback {
    void onPaySuccess(PayResult result);

    void onPayFailure(PayResult result);

    void onPayCancel(PayResult result);

    void onPayUnknown(PayResult result);
}
