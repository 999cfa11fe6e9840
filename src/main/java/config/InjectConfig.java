package config;

import com.google.gson.annotations.SerializedName;

/**
 * Domain mapping for injected offline packages: requests to sourceDomain are served as if made to
 * targetDomain, while enabled.
 */
public class InjectConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("sourceDomain")
    public String sourceDomain;
    @SerializedName("targetDomain")
    public String targetDomain;

    public boolean isEnabled() {
        return enabled;
    }

    public String getSourceDomain() {
        return sourceDomain;
    }

    public String getTargetDomain() {
        return targetDomain;
    }
}
