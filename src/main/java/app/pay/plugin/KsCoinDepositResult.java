package app.pay.plugin;

import com.google.gson.annotations.SerializedName;

import jsbridge.BridgeResult;

/**
 * What a coin deposit answers the page: the result code, and for a failed deposit its error code
 * and message.
 */
public class KsCoinDepositResult extends BridgeResult {
    @SerializedName("error_code")
    public int mErrorCode;

    @SerializedName("error_msg")
    public String mErrorMsg;

    public static KsCoinDepositResult fail(int errorCode, String errorMsg) {
        KsCoinDepositResult result = new KsCoinDepositResult();
        result.mResult = errorCode;
        result.mErrorCode = errorCode;
        result.mErrorMsg = errorMsg;
        return result;
    }
}
