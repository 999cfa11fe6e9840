package app.bridge.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import qj.c_2;

/**
 * Expired bridge list config
 */
public class ExpiredBridgeListConfig implements Serializable {

    public static final long serialVersionUID = -7148287163723675956L;

    /**
     * Same keys as ExpiredBridgeMapConfig but in list form, and both lists start empty.
     */
    @c_2("expiredRnBridges")
    public List<String> mExpiredRnBridges = new ArrayList<>();
    @c_2("expiredBcBridges")
    public List<String> mExpiredBcBridges = new ArrayList<>();
}
