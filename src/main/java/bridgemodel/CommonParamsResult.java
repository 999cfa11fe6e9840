package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * All common parameters but the sensitive ones (getAllCommonParams).
 */
public class CommonParamsResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("params")
    public Map<String, String> params;
}
