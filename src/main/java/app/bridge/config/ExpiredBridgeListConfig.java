/*
 * Gson-mapped holder for two string lists read from the "expiredRnBridges" and "expiredBcBridges"
 * JSON keys; both start empty, so a key absent from the JSON leaves an empty list in place.
 */
package app.bridge.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Expired bridge list config
 */
public class ExpiredBridgeListConfig implements Serializable {

    public static final long serialVersionUID = -7148287163723675956L;

    @SerializedName("expiredRnBridges")
    public List<String> mExpiredRnBridges = new ArrayList<>();
    @SerializedName("expiredBcBridges")
    public List<String> mExpiredBcBridges = new ArrayList<>();
}
