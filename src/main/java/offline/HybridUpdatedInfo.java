package offline;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of the "hybrid-updated" page event: which package was updated, to which version,
 * after how many retries, and when its info was last requested.
 */
public final class HybridUpdatedInfo {

    @SerializedName("hyId")
    public final String hyId;

    @SerializedName("retryCount")
    public final int retryCount;

    @SerializedName("version")
    public final int version;

    @SerializedName("lastRequestTimestamp")
    public final long lastRequestTimestamp;

    public HybridUpdatedInfo(String hyId, int retryCount, int version, long lastRequestTimestamp) {
        this.hyId = hyId;
        this.retryCount = retryCount;
        this.version = version;
        this.lastRequestTimestamp = lastRequestTimestamp;
    }
}
