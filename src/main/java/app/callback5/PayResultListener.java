package app.callback5;

import payment.PayResult;

/**
 * 支付结果回调
 */
public interface PayResultListener {

    /**
     * 支付结果回调
     */
    void onPayResult(int payType, String errorMsg, String responseJson, PayResult payResult);
}
