package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * An order the gateway pays in one step: the merchant's order, the page's pay result and where
 * the payment comes from.
 */
public class OneStepPayParams implements Serializable {
    @SerializedName("merchantId")
    public String mMerchantId;

    @SerializedName("outOrderNo")
    public String mOutOrderNo;

    @SerializedName("payResult")
    public String mPayResult;

    @SerializedName("source")
    public String mSource;

    @SerializedName("bizSource")
    public String mBizSource;

    @SerializedName("extra")
    public String mExtra;

    @SerializedName("useUniformLoading")
    public boolean useUniformLoading;
}
