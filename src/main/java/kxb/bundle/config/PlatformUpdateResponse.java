/*
 * Pairs one BundleUpdateConfig per PlatformType with a request mode and a version, all fixed at
 * construction and read through public fields.
 */
package kxb.bundle.config;

import com.kwai.kxb.PlatformType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class PlatformUpdateResponse {

    /**
     * Has no SerializedName, so under Gson's default naming its JSON key is the field name itself,
     * as it is for version.
     */
    @NotNull
    public final Map<PlatformType, BundleUpdateConfig> bundlesByPlatform;
    @SerializedName("requestMode")
    public final int requestMode;

    public final int version;

    @NotNull
    public final Map<PlatformType, BundleUpdateConfig> getBundlesByPlatform() {
        return this.bundlesByPlatform;
    }

    public PlatformUpdateResponse(@NotNull Map<PlatformType, BundleUpdateConfig> data, int requestMode, int version) {
        this.bundlesByPlatform = data;
        this.requestMode = requestMode;
        this.version = version;
    }
}
