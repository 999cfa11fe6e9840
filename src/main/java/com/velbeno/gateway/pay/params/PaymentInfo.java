package com.velbeno.gateway.pay.params;

/**
 * One payment as the cashier sends it to the pay gateway: which merchant order it settles and
 * through which provider, method and channel.
 */
public class PaymentInfo {
    public String mMerchantId;
    public String mOutOrderNo;
    public String mProvider;
    public String mPaymentMethod;
    public String mChannelType;
}
