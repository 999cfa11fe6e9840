/*
 * Gson-mapped holder for a "bridges" JSON array, in which each entry maps string keys to lists of
 * strings; it can also go through Java serialization.
 */
package app.bridge.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Bridge list config
 */
public class BridgeListConfig implements Serializable {

    public static final long serialVersionUID = -3754355111561249135L;

    @SerializedName("bridges")
    public List<Map<String, List<String>>> mBridges = new ArrayList<>();
}
