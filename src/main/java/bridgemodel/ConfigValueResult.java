package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The value of an AB-test key (getABTestInfo).
 */
public class ConfigValueResult implements Serializable {
    @SerializedName("value")
    public Object value;
}
