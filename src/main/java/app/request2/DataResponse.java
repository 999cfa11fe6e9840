package app.request2;

import java.io.Serializable;

import qj.c_2;

public final class DataResponse<DATA> implements Serializable {

    @c_2("result")
    public int mResult;

    @c_2("data")
    public DATA data;

    /**
     * Wrapping data always sets result to 1, the same code BaseResponse.SUCCESS uses.
     */
    public DataResponse(DATA data) {
        mResult = 1;
        this.data = data;
    }
}
