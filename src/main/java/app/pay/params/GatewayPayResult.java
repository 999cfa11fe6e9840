package app.pay.params;

import com.google.gson.annotations.SerializedName;

import jsbridge.BridgeResult;

/**
 * What a gateway payment answers the page: its status (SUCCESS, CANCEL, FAILURE, UNKNOWN), a
 * message, the merchant and the result code.
 */
public class GatewayPayResult extends BridgeResult {
    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_msg")
    public String mMessage;

    @SerializedName("merchantId")
    public String mMerchantId;

    public GatewayPayResult(String status, String message, String merchantId) {
        this.mStatus = status;
        this.mMessage = message;
        this.mMerchantId = merchantId;
    }

    public GatewayPayResult setResult(int result) {
        this.mResult = result;
        return this;
    }
}
