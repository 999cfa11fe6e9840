/*
 * Serializable result of an operation, made of an int code and a text that Gson maps to the JSON
 * keys "result" and "text".
 */
package app.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OperationResult implements Serializable {
    public static final long serialVersionUID = -5160902135275614809L;
    @SerializedName("result")
    public int mResult;
    @SerializedName("text")
    public String mText;

    public OperationResult(final int mResult, final String mText) {
        this.mResult = mResult;
        this.mText = mText;
    }
}
