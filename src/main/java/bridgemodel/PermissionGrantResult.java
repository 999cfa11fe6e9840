package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a navigate-back went: whether it succeeded and its code.
 */
public class PermissionGrantResult implements Serializable {
    @SerializedName("success")
    public boolean success;
    @SerializedName("code")
    public int code;

    public PermissionGrantResult(boolean success, int code) {
        this.success = success;
        this.code = code;
    }
}
