/*
 * Holds the same two JSON keys as the list form, but each bridge string maps to a Boolean; both
 * maps start empty, so absent keys leave them empty and not null.
 */
package app.bridge.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Expired bridge map config
 */
public class ExpiredBridgeMapConfig implements Serializable {

    public static final long serialVersionUID = 3722629691501699078L;

    @SerializedName("expiredRnBridges")
    public Map<String, Boolean> mExpiredRnBridges = new HashMap<>();
    @SerializedName("expiredBcBridges")
    public Map<String, Boolean> mExpiredBcBridges = new HashMap<>();
}
