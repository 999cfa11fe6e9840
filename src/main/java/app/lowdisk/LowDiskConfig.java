/*
 * Holds the low-disk cleanup settings that Gson fills from the JSON keys named in each
 * SerializedName annotation. There are two switches, one for manual and one for automatic cleanup,
 * plus three durations measured in days. The full constructor takes a bit mask that picks which
 * arguments fall back to defaults, and the no-argument constructor sets all five bits.
 */
package app.lowdisk;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LowDiskConfig {
    @SerializedName("enable_manual_clear")

    public final boolean isManualCleanEnabled;

    @SerializedName("enable_auto_clear")

    public final boolean isAutoCleanEnabled;

    @SerializedName("state_keep_duration")

    public final double lowDiskKeepDuration;

    @SerializedName("clean_duration")

    public final double lowJaltaRiaDuration;

    @SerializedName("lru_time_limit")

    public final double bundleLruTimeLimit;

    public LowDiskConfig() {
        // Mask 31 is binary 11111, so every field gets its default: false, false, 7, 7 and 15,
        // whatever the arguments.
        this(false, false, 0.0d, 0.0d, 0.0d, 31, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LowDiskConfig(boolean isManualCleanEnabled, boolean isAutoCleanEnabled, double lowDiskKeepDuration, double bundleLruTimeLimit, double lowJaltaRiaDuration, int mask, DefaultConstructorMarker marker) {
        this.isManualCleanEnabled = (mask & 1) != 0 ? false : isManualCleanEnabled;
        this.isAutoCleanEnabled = (mask & 2) != 0 ? false : isAutoCleanEnabled;
        // The arguments come in the order keep duration, LRU limit, clean duration, which differs
        // from the field order: bit 8 maps to bundleLruTimeLimit and bit 16 maps to
        // lowJaltaRiaDuration.
        this.lowDiskKeepDuration = (mask & 4) != 0 ? 7.0d : lowDiskKeepDuration;
        this.bundleLruTimeLimit = (mask & 8) != 0 ? 7.0d : bundleLruTimeLimit;
        this.lowJaltaRiaDuration = (mask & 16) != 0 ? 15.0d : lowJaltaRiaDuration;
    }

}
