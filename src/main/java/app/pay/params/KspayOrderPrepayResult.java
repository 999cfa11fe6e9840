package app.pay.params;

import com.google.gson.annotations.SerializedName;

import jsbridge.BridgeResult;

/**
 * What a cashier payment answers the page: its status, the gateway's code and the order it made.
 */
public class KspayOrderPrepayResult extends BridgeResult {
    @SerializedName("status")
    public String mStatus;

    @SerializedName("code")
    public String mCode;

    @SerializedName("orderId")
    public String mOrderId;

    public KspayOrderPrepayResult(int result, String status, String code, String orderId) {
        this.mResult = result;
        this.mStatus = status;
        this.mCode = code;
        this.mOrderId = orderId;
    }
}
