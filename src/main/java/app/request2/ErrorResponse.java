/*
 * Failure response that fixes the result to -1 and adds the message under "error_msg".
 */
package app.request2;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse extends BaseResponse {
    @SerializedName("error_msg")
    public final String mErrorMsg;

    public ErrorResponse(String errorMsg) {
        super(-1);
        mErrorMsg = errorMsg;
    }
}
