/*
 * Wraps a bridge callback for a pay call. Each outcome is forwarded to the wrapped callback when
 * there is one, then reported to the pay monitor with the order id and the page URL and business
 * id from the bridge context.
 */
package app.pay;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;

import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import app.pay.monitor.PayBridgeMonitor;

import jsbridge.BridgeResult;

public class PayResultCallback<T extends BridgeResult> implements BridgeCallback {
    public BridgeCallback<T> delegate;
    public String orderId;

    public BridgeContext payInfo;

    public PayResultCallback(BridgeContext payInfo, String orderId, BridgeCallback<T> callback) {
        // If the patch hook handles construction, none of the fields are set and they stay null.
        if (PatchProxy.applyVoidThreeRefs(payInfo, orderId, callback, this, PayResultCallback.class, "1")) {
            return;
        }
        this.payInfo = payInfo;
        this.delegate = callback;
        this.orderId = orderId;
    }

    @Override
    public void onError(int i, String s, Bundle bundle) {
        if (PatchProxy.applyVoidIntObjectObject(PayResultCallback.class, "2", this, i, s, bundle)) {
            return;
        }
        BridgeCallback<T> callback = this.delegate;
        // A null delegate skips forwarding, but the result is still reported.
        if (callback != null) {
            callback.onError(i, s, bundle);
        }

        PayBridgeMonitor.getInstance().reportResult("pay", this.orderId, this.payInfo.getUrl(), i, this.payInfo.getBizId());
    }

    @Override
    public void onSuccess(Object obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, PayResultCallback.class, "3")) {
            return;
        }

        // Unchecked cast. Success reports use the result's mResult code, and a null result is
        // forwarded but not reported.
        T response = (T) obj;
        BridgeCallback<T> callback = this.delegate;
        if (callback != null) {
            callback.onSuccess(response);
        }

        if (response != null) {
            PayBridgeMonitor.getInstance().reportResult("pay", this.orderId, this.payInfo.getUrl(), response.mResult, this.payInfo.getBizId());
        }

    }
}
