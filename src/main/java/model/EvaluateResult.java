package model;

import jsbridge.BridgeResult;

/** A biometric evaluation's answer to the page: its result, verification type and check token. */
public class EvaluateResult extends BridgeResult {
    @com.google.gson.annotations.SerializedName("ztIdentityVerificationType")
    public String mVerificationType;
    @com.google.gson.annotations.SerializedName("ztIdentityVerificationCheckToken")
    public String mCheckToken;

    public EvaluateResult(int result, String verificationType, String checkToken) {
        this.mResult = result;
        this.mVerificationType = verificationType;
        this.mCheckToken = checkToken;
    }
}
