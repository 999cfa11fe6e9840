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
    public String mActivityDiscountCode;
    public String mLoadingIconUrl;
    public String mLoadingText;
    public String mAttach;
    public String mFastPaymentInfo;
    public String mBizSource;
    public String mExtra;
    public BankCard mBankCard;
    public FamilyCard mFamilyCard;

    /** The bank card to pay with. */
    public static class BankCard {
        public String bankCardToken;
        public String bankCardPayType;
        public String cardTypeCode;
        public String bankCode;
    }

    /** The family card to pay with. */
    public static class FamilyCard {
        public String familyCardNo;
    }
}
