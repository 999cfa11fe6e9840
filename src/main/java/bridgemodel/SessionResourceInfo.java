package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Rubas dimensions a page sets: one key, or a map of them.
 */
public class SessionResourceInfo implements Serializable {
    @SerializedName("key")
    public String key;
    @SerializedName("hashMap")
    public Map<String, String> hashMap;
}
