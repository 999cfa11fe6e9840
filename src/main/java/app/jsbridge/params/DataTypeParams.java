/*
 * Gson target bundling type, data and callback strings; each field is filled only when its JSON
 * key is present.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DataTypeParams implements Serializable {

    public static final long serialVersionUID = -1279610359061281703L;

    @SerializedName("type")
    public String mType;

    @SerializedName("data")
    public String mData;

    @SerializedName("callback")
    public String mCallback;
}
