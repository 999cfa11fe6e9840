/*
 * Serializable result carrying an integer code and an optional message, which Gson maps to the
 * JSON keys "result" and "message".
 */
package app.krn.bridge2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ResultStatus implements Serializable {
    /**
     * Serialized as "message" rather than under its field name.
     */
    @Nullable
    @SerializedName("message")
    public final String errorMsg;
    @SerializedName("result")
    public final int result;

    @Nullable
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final int getResult() {
        return this.result;
    }

    public ResultStatus(int result, @Nullable String errorMsg) {
        this.result = result;
        this.errorMsg = errorMsg;
    }
}
