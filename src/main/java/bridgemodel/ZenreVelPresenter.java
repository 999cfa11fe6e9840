package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The common parameter asked for by key (getParamWithKey).
 */
public class ZenreVelPresenter implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("value")
    public String value;
}
