package model;

import jsbridge.BridgeResult;

/** Whether biometric verification is on for the biz: the server's state. */
public class BiometricStateResult extends BridgeResult {
    @com.google.gson.annotations.SerializedName("state")
    public int mState;

    public BiometricStateResult(int result, int state) {
        this.mResult = result;
        this.mState = state;
    }
}
