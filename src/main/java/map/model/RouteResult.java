package map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A direction service answer: result code (1 is success), error message and data. */
public class RouteResult<T> implements Serializable {
    @SerializedName("result")
    public int mCode;
    @SerializedName("error_msg")
    public String mErrorMsg;
    @SerializedName("data")
    public T mData;

    public int getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }
}
