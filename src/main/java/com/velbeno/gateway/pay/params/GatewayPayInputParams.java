package com.velbeno.gateway.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A page's gateway payment or deposit: the merchant and its order, as the page sends them.
 */
public class GatewayPayInputParams implements Serializable {
    @SerializedName("merchantId")
    public String mMerchantId;

    @SerializedName("outOrderNo")
    public String mOutOrderNo;
}
