package kxb.bundle.config;

import com.kwai.kxb.PlatformType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import zi2.w_2;

public final class PlatformBundles {

    @NotNull
    @c_2("bundles")
    public final Map<PlatformType, List<BundleInfo>> bundles;
    @c_2("compat")
    public final boolean shouldHandleUpgrade;
    @NotNull
    @c_2("mismatch_hints")
    public final Map<PlatformType, Map<String, Object>> mismatchHints;

    @NotNull
    public final Map<PlatformType, List<BundleInfo>> getBundles() {
        return this.bundles;
    }

    public PlatformBundles() {
        // Mask 7 sets bits 1, 2 and 4. This gives empty EnumMaps for bundles and hints, and
        // shouldHandleUpgrade = true.
        this(null, false, null, 7, null);
    }

    // Set bits of defaultsMask select default values; without bit 4 the hints map stays null.
    public PlatformBundles(Map bundles, boolean shouldHandleUpgrade, Map mismatchHints, int defaultsMask, w_2 marker) {
        // EnumMap iterates platforms in PlatformType declaration order and rejects null keys.
        this.bundles = (defaultsMask & 1) != 0 ? new EnumMap(PlatformType.class) : bundles;
        this.shouldHandleUpgrade = (defaultsMask & 2) != 0 ? true : shouldHandleUpgrade;
        this.mismatchHints = (defaultsMask & 4) != 0 ? new EnumMap(PlatformType.class) : null;
    }
}
