package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The host and scheme the app uses for a business (getHost).
 */
public class EnvironmentInfo implements Serializable {
    @SerializedName("host")
    public String mHost;
    @SerializedName("scheme")
    public String mScheme;
}
