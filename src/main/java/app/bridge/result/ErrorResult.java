/*
 * Gson-mapped, serializable error payload with an integer result code, an error message under the
 * JSON key error_msg, and an extra value string.
 */
package app.bridge.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ErrorResult implements Serializable {
    public ErrorResult() {
        super();
    }

    /**
     * Chains to the no-arg constructor first, then overwrites the default result of 0 with the
     * given code; the message and value are stored as passed, null included.
     */
    public ErrorResult(int result, String errorMsg, String value) {
        this();
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.mValue = value;
    }

    public static final long serialVersionUID = 2587795552360685764L;
    @SerializedName("result")
    public int mResult = 0;
    @SerializedName("error_msg")
    public String mErrorMsg;
    @SerializedName("value")
    public String mValue;
}
