package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the system module's isPad and deviceIsLandscape; each fills its own flag.
 */
public class DeviceStateResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("isLandscape")
    public Boolean isLandscape;
    @SerializedName("isPad")
    public Boolean isPad;
}
