package model;

import jsbridge.BridgeResult;

/** A failed page call's answer: its code and message. */
public class ErrorResult extends BridgeResult {
    @com.google.gson.annotations.SerializedName("error_msg")
    public String mErrorMsg;

    public ErrorResult(int result, String errorMsg) {
        this.mResult = result;
        this.mErrorMsg = errorMsg;
    }
}
