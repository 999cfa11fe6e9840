package model;

import jsbridge.BridgeResult;

/** A page call's plain success (result 1). */
public class SuccessResult extends BridgeResult {
    public SuccessResult() {
        this.mResult = 1;
    }
}
