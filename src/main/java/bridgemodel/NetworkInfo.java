package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the system module's getNetworkType answers: the network type name.
 */
public class NetworkInfo implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("net")
    public String mNet;
}
