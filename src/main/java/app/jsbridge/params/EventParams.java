/*
 * Gson target for an event name, a token and a free-form dimensions map.
 */
package app.jsbridge.params;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EventParams implements Serializable {

    public static final long serialVersionUID = -8992433620584311289L;

    @SerializedName("event")
    public String event;

    @SerializedName("token")
    public String token;


    /**
     * Values are untyped Objects, so Gson fills them with its default types, such as Double for
     * numbers.
     */
    @SerializedName("dimensions")
    public Map<String, Object> dimensions;
}
