package app.request2;

import qj.c_2;

public class BaseResponse {

    /**
     * Shared instance for result 1. The field is final, so this instance cannot be changed.
     */
    public static final BaseResponse SUCCESS = new BaseResponse(1);

    @c_2("result")
    public final int mResult;

    public BaseResponse(int result) {
        mResult = result;
    }
}
