/*
 * Carries per-platform bundle lists and mismatch hints in maps keyed by PlatformType, together
 * with a compat flag. The no-arg constructor passes mask 7, so both maps start as empty EnumMaps
 * and shouldHandleUpgrade starts true.
 */
package kxb.bundle.config;

import com.kwai.kxb.PlatformType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlatformBundles {

    /**
     * An EnumMap created by default iterates its keys in PlatformType declaration order.
     */
    @NotNull
    @SerializedName("bundles")
    public final Map<PlatformType, List<BundleInfo>> bundles;
    /**
     * Read from the JSON key compat; it defaults to true through mask bit 2.
     */
    @SerializedName("compat")
    public final boolean shouldHandleUpgrade;
    @NotNull
    @SerializedName("mismatch_hints")
    public final Map<PlatformType, Map<String, Object>> mismatchHints;

    @NotNull
    public final Map<PlatformType, List<BundleInfo>> getBundles() {
        return this.bundles;
    }

    public PlatformBundles() {
        this(null, false, null, 7, null);
    }

    // Set bits of defaultsMask select default values; without bit 4 the hints map stays null.
    public PlatformBundles(Map bundles, boolean shouldHandleUpgrade, Map mismatchHints, int defaultsMask, DefaultConstructorMarker marker) {
        this.bundles = (defaultsMask & 1) != 0 ? new EnumMap(PlatformType.class) : bundles;
        this.shouldHandleUpgrade = (defaultsMask & 2) != 0 ? true : shouldHandleUpgrade;
        // The hints argument is never used: this field is either a new EnumMap or null.
        this.mismatchHints = (defaultsMask & 4) != 0 ? new EnumMap(PlatformType.class) : null;
    }
}
