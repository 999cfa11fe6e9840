/*
 * Serializable bridge reply carrying an integer result code and an error message, written out
 * under the JSON keys "result" and "error_msg".
 */
package app.webview.bridge;

import app.context.AppContextHolder;

import java.io.Serializable;

public final class BridgeResult implements Serializable {
    @com.google.gson.annotations.SerializedName("result")
    public final int mResult;
    @com.google.gson.annotations.SerializedName("error_msg")
    public final String mErrorMsg;

    /**
     * Resolves a string resource id through the application context and delegates to the String
     * constructor.
     */
    public BridgeResult(int result, int errorMsgResId) {
        this(result, AppContextHolder.CONTEXT.getString(errorMsgResId));
    }

    public BridgeResult(int result, String errorMsg) {
        mResult = result;
        mErrorMsg = errorMsg;
    }
}
