package app.webview.bridge;

import app.context.AppContextHolder;

import java.io.Serializable;

public final class BridgeResult implements Serializable {
    @qj.c_2("result")
    public final int mResult;
    @qj.c_2("error_msg")
    public final String mErrorMsg;

    /**
     * Resolves the resource id to text once, at construction, through the app context; fields
     * never change afterwards.
     */
    public BridgeResult(int result, int errorMsgResId) {
        this(result, AppContextHolder.CONTEXT.getString(errorMsgResId));
    }

    public BridgeResult(int result, String errorMsg) {
        mResult = result;
        mErrorMsg = errorMsg;
    }
}
