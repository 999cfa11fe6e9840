package app.pay.params;

import com.google.gson.annotations.SerializedName;

import jsbridge.BridgeResult;

/**
 * What a gateway deposit answers the page: its status, a message and the result code; a paid or
 * unknown deposit also carries its completion time and amounts.
 */
public class DepositResult extends BridgeResult {
    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_msg")
    public String mMessage;

    @SerializedName("completeTime")
    public long mCompleteTime;

    @SerializedName("depositAmount")
    public long mDepositAmount;

    @SerializedName("incentiveAmount")
    public long mIncentiveAmount;

    public DepositResult(String status, String message, int result) {
        this.mStatus = status;
        this.mMessage = message;
        this.mResult = result;
    }

    public DepositResult setCompleteTime(long completeTime) {
        this.mCompleteTime = completeTime;
        return this;
    }

    public DepositResult setDepositAmount(long depositAmount) {
        this.mDepositAmount = depositAmount;
        return this;
    }

    public DepositResult setIncentiveAmount(long incentiveAmount) {
        this.mIncentiveAmount = incentiveAmount;
        return this;
    }
}
