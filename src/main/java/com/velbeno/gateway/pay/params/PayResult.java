package com.velbeno.gateway.pay.params;

/**
 * What the pay gateway answers for one payment: the gateway's code, the merchant's order and the
 * trade it made; a coin deposit also carries its completion time and amounts.
 */
public class PayResult {
    public String mCode;
    public String mOutOrderNo;
    public String mMerchantId;
    public String mTradeNo;
    public long mCompleteTime;
    public long mDepositAmount;
    public long mIncentiveAmount;

    public PayResult(String code, String outOrderNo, String merchantId, String tradeNo) {
        this.mCode = code;
        this.mOutOrderNo = outOrderNo;
        this.mMerchantId = merchantId;
        this.mTradeNo = tradeNo;
    }
}
