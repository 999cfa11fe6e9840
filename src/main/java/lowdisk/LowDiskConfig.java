/*
 * Immutable holder for the plugin low-disk clearing settings, filled from JSON by Gson and
 * compared by value. Field names differ from the JSON keys, which come from the @SerializedName
 * annotations, so changing an annotation stops existing stored or remote JSON from filling that
 * field. The mask constructor supplies defaults, and equals, hashCode and toString cover all four
 * fields.
 */
package lowdisk;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LowDiskConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Read from the JSON key enableAutoClear; initConfig logs its state after loading.
     */
    @SerializedName("enableAutoClear")
    public final boolean lowDiskSwitch;
    @SerializedName("pluginList")
    @NotNull
    public final List<String> lowDiskWhiteList;
    @SerializedName("unusedTimeLimit")
    public final int unusedTimeLowerLimit;
    @SerializedName("disablePredownload")
    public final boolean disablePreDownloadAndWarmUp;

    public final boolean getLowDiskSwitch() {
        return lowDiskSwitch;
    }

    /**
     * Each set bit of {@code mask} replaces the matching argument by its default.
     */
    public LowDiskConfig(boolean lowDiskSwitch, List lowDiskWhiteList, int unusedTimeLowerLimit,
            boolean disablePreDownloadAndWarmUp, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 switch off, 2 empty whitelist, 4 time limit 7, 8 pre-download flag false; e.g.
        // mask 6 keeps the given switch and pre-download flag but uses an empty list and limit 7.
        if ((mask & 1) != 0) {
            lowDiskSwitch = false;
        }
        List<String> whiteList;
        if ((mask & 2) != 0) {
            whiteList = CollectionsKt.emptyList();
        } else {
            whiteList = lowDiskWhiteList;
        }
        int timeLimit = (mask & 4) != 0 ? 7 : unusedTimeLowerLimit;
        boolean disablePreDownload = (mask & 8) != 0 ? false : disablePreDownloadAndWarmUp;
        this.lowDiskSwitch = lowDiskSwitch;
        this.lowDiskWhiteList = whiteList;
        this.unusedTimeLowerLimit = timeLimit;
        this.disablePreDownloadAndWarmUp = disablePreDownload;
    }

    /**
     * Mask 15 applies all four defaults: false, empty list, 7, false. Gson can build instances
     * through this constructor, so JSON lacking a key keeps that field's default.
     */
    public LowDiskConfig() {
        this(false, null, 0, false, 15, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LowDiskConfig)) {
            return false;
        }
        LowDiskConfig config = (LowDiskConfig) other;
        if (lowDiskSwitch != config.lowDiskSwitch) {
            return false;
        }
        if (!Objects.equals(lowDiskWhiteList, config.lowDiskWhiteList)) {
            return false;
        }
        if (unusedTimeLowerLimit != config.unusedTimeLowerLimit) {
            return false;
        }
        return disablePreDownloadAndWarmUp == config.disablePreDownloadAndWarmUp;
    }

    @Override
    public int hashCode() {
        // For the defaults, false hashes to 1237 and an empty list to 1, giving
        // ((1237*31+1)*31+7)*31+1237 = 36853882.
        return ((Boolean.hashCode(lowDiskSwitch) * 31 + lowDiskWhiteList.hashCode()) * 31
                + Integer.hashCode(unusedTimeLowerLimit)) * 31 + Boolean.hashCode(disablePreDownloadAndWarmUp);
    }

    @Override
    @NotNull
    public String toString() {
        return "LowDiskConfig(lowDiskSwitch=" + lowDiskSwitch + ", lowDiskWhiteList=" + lowDiskWhiteList
                + ", unusedTimeLowerLimit=" + unusedTimeLowerLimit + ", disablePreDownloadAndWarmUp="
                + disablePreDownloadAndWarmUp + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
