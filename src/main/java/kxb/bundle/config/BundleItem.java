/*
 * Names one bundle by its id and optional version, in the shape used for the bundles list of
 * BundleUpdateConfig. The tag is transient, so Gson neither writes it nor reads it from JSON. The
 * no-arg constructor goes through the mask constructor and yields id "" with a null version and
 * tag.
 */
package kxb.bundle.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BundleItem {

    @NotNull
    @SerializedName("bundleId")
    public final String bundleId;
    @SerializedName("version")
    @Nullable
    public final Integer versionCode;
    /**
     * Can only be set through the three-argument constructor, since JSON decoding skips transient
     * fields.
     */
    @Nullable
    public final transient String tag;

    @NotNull
    public final String getBundleId() {
        return this.bundleId;
    }

    @Nullable
    public final Integer getVersionCode() {
        return this.versionCode;
    }

    public BundleItem(@NotNull String bundleId, @Nullable Integer versionCode, @Nullable String tag) {
        this.bundleId = bundleId;
        this.versionCode = versionCode;
        this.tag = tag;
    }

    public BundleItem() {
        // Mask 7 sets bit 1, so the bundle id becomes "".
        this(null, null, null, 7, null);
    }

    // Only the bundle id is taken over (or defaulted to ""); version and tag start out null.
    public BundleItem(String bundleId, Integer versionCode, String tag, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : bundleId, null, null);
    }
}
