package com.velbeno.gateway.pay.params;

/**
 * What the pay gateway answers for a payment: the provider, method and channel it was paid
 * through.
 */
public class KsPayResultModel {
    public String mProvider;
    public String mPaymentMethod;
    public String mChannelType;
}
