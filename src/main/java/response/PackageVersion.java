package response;

import com.google.gson.annotations.SerializedName;

/**
 * A locally held package and its version, sent when asking the server for package updates.
 */
public class PackageVersion {
    @SerializedName("hyId")
    public String hyId;
    @SerializedName("version")
    public int version;

    public PackageVersion(String hyId, int version) {
        this.hyId = hyId;
        this.version = version;
    }
}
