/*
 * Gson response carrying only a result code; SUCCESS uses 1 and ErrorResponse uses -1.
 */
package app.request2;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    public static final BaseResponse SUCCESS = new BaseResponse(1);

    @SerializedName("result")
    public final int mResult;

    public BaseResponse(int result) {
        mResult = result;
    }
}
