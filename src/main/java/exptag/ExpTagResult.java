/*
 * Gson fills the three fields from the JSON keys result, error_msg and expTagTrans; the
 * constructor sets the same fields directly, without checking their values.
 */
package exptag;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The exp tags of the current page's url package (getExpTagTransList).
 */
public class ExpTagResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("error_msg")
    public String mErrorMsg;
    @SerializedName("expTagTrans")
    public String[] expTagTrans;

    public ExpTagResult(int result, String errorMsg, String[] expTagTrans) {
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.expTagTrans = expTagTrans;
    }
}
