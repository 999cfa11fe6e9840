/*
 * Gson model of the heartbeat config reply.
 */
package app.config.heartbeat;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    @SerializedName("keyConfigVersion")
    public int mKeyConfigVersion;
    /**
     * Boxed, so it stays null when the reply has no period.
     */
    @SerializedName("nextRequestPeriodInMs")
    public Integer mNextRequestIntervalMs;
    @SerializedName("updatedKeyConfigKey")
    public String mUpdatedKeyConfigKey;
}
