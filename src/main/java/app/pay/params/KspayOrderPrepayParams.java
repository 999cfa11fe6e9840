package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A merchant order to pay through the gateway's cashier: merchant id and out order number are
 * required, the rest is copied into the payment as given.
 */
public class KspayOrderPrepayParams implements Serializable {
    @SerializedName("merchantId")
    public String mMerchantId;

    @SerializedName("outOrderNo")
    public String mOutOrderNo;

    @SerializedName("provider")
    public String mProvider;

    @SerializedName("paymentMethod")
    public String mPaymentMethod;

    @SerializedName("paymentChannelType")
    public String mPaymentChannelType;

    @SerializedName("activityDiscountCode")
    public String mActivityDiscountCode;

    @SerializedName("loadingIconUrl")
    public String mLoadingIconUrl;

    @SerializedName("loadingText")
    public String mLoadingText;

    @SerializedName("attach")
    public String mAttach;

    @SerializedName("fastPaymentInfo")
    public String mFastPaymentInfo;

    @SerializedName("bizSource")
    public String mBizSource;

    @SerializedName("extra")
    public String mExtra;

    @SerializedName("bankCard")
    public BankCardParams mBankCard;

    @SerializedName("familyCard")
    public FamilyCardParams mFamilyCard;

    @SerializedName("productId")
    public String productId;

    @SerializedName("useUniformLoading")
    public boolean useUniformLoading;

    /** The bank card the page chose. */
    public static class BankCardParams implements Serializable {
        @SerializedName("bankCardToken")
        public String bankCardToken;

        @SerializedName("bankCardPayType")
        public String bankCardPayType;

        @SerializedName("cardTypeCode")
        public String cardTypeCode;

        @SerializedName("bankCode")
        public String bankCode;
    }

    /** The family card the page chose. */
    public static class FamilyCardParams implements Serializable {
        @SerializedName("familyCardNo")
        public String familyCardNo;
    }
}
