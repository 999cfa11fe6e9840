package app.bridge.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import qj.c_2;

/**
 * Expired bridge map config
 */
public class ExpiredBridgeMapConfig implements Serializable {

    public static final long serialVersionUID = 3722629691501699078L;

    /**
     * Both maps start empty and share their keys with ExpiredBridgeListConfig.
     */
    @c_2("expiredRnBridges")
    public Map<String, Boolean> mExpiredRnBridges = new HashMap<>();
    @c_2("expiredBcBridges")
    public Map<String, Boolean> mExpiredBcBridges = new HashMap<>();
}
