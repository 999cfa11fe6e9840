/*
 * Gson-mapped, serializable wrapper for a single long timestamp, written under the JSON key
 * timestamp.
 */
package app.bridge.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TimestampHolder implements Serializable {
    public static final long serialVersionUID = 28758734862781880L;
    @SerializedName("timestamp")
    public long mTimestamp;

    /**
     * The only constructor, so every instance is built with an explicit timestamp.
     */
    public TimestampHolder(long ts) {
        this.mTimestamp = ts;
    }
}
