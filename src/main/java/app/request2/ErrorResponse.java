package app.request2;

import qj.c_2;

public class ErrorResponse extends BaseResponse {
    @c_2("error_msg")
    public final String mErrorMsg;

    public ErrorResponse(String errorMsg) {
        // Errors always carry result -1, which keeps them apart from success value 1.
        super(-1);
        mErrorMsg = errorMsg;
    }
}
