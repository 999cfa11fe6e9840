package model;

import jsbridge.BridgeResult;

/**
 * A real-name check's answer to the verify page: its result code (1 passed), the face SDK's reason
 * and message, and the certify id the check ran under.
 */
public class RealNameResult extends BridgeResult {
    @com.google.gson.annotations.SerializedName("reason")
    public String mReason;
    @com.google.gson.annotations.SerializedName("error_msg")
    public String mErrorMsg;
    @com.google.gson.annotations.SerializedName("certifyId")
    public String mCertifyId;
}
