/*
 * Gson envelope for a success payload: the constructor always sets result to 1 and stores the
 * payload under "data".
 */
package app.request2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DataResponse<DATA> implements Serializable {

    @SerializedName("result")
    public int mResult;

    @SerializedName("data")
    public DATA data;

    public DataResponse(DATA data) {
        mResult = 1;
        this.data = data;
    }
}
