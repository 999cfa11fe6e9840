package app.jsbridge.result;

import com.google.gson.annotations.SerializedName;

import jsbridge.BridgeResult;

/**
 * What binding a withdraw account answers the page: 1 bound, 0 cancelled, -1 failed, 412 wrong
 * page; with the message.
 */
public class SfBindWithdrawTypeResult extends BridgeResult {
    @SerializedName("error_msg")
    public String mErrorMsg;

    public SfBindWithdrawTypeResult(int result, String errorMsg) {
        this.mResult = result;
        this.mErrorMsg = errorMsg;
    }
}
