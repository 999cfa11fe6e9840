/*
 * Immutable Gson-mapped pair of settings for split plugin loading: a flag and a list of strings
 * under the JSON key splitPluginApkClearBlackList. The loader reads it from the switch config or
 * SharedPreferences and falls back to the mask 3 default, so both fields then start false and
 * empty. Value equality and hashCode cover both fields.
 */
package lowdisk;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplitPluginLoadConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @SerializedName("enableSplitPluginLoadUnusedApk")
    public final boolean enableSplitPluginLoadUnusedApk;
    @SerializedName("splitPluginApkClearBlackList")
    @NotNull
    public final List<String> splitPluginApkClearBlackList;

    /**
     * Each set bit of {@code mask} replaces the matching argument by its default.
     */
    public SplitPluginLoadConfig(boolean enableSplitPluginLoadUnusedApk, List splitPluginApkClearBlackList, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 forces the flag false and bit 2 an empty list; mask 3, used by the loader and the
        // no-argument constructor, applies both, while mask 1 keeps a passed list.
        if ((mask & 1) != 0) {
            enableSplitPluginLoadUnusedApk = false;
        }
        List<String> blackList;
        if ((mask & 2) != 0) {
            blackList = CollectionsKt.emptyList();
        } else {
            blackList = splitPluginApkClearBlackList;
        }
        this.enableSplitPluginLoadUnusedApk = enableSplitPluginLoadUnusedApk;
        this.splitPluginApkClearBlackList = blackList;
    }

    /**
     * Gson can build instances through this constructor, so JSON without a key leaves that field
     * at its default.
     */
    public SplitPluginLoadConfig() {
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitPluginLoadConfig)) {
            return false;
        }
        SplitPluginLoadConfig config = (SplitPluginLoadConfig) other;
        if (enableSplitPluginLoadUnusedApk != config.enableSplitPluginLoadUnusedApk) {
            return false;
        }
        if (!Objects.equals(splitPluginApkClearBlackList, config.splitPluginApkClearBlackList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For the default, 1237*31 + 1 = 38348, since false hashes to 1237 and an empty list to 1.
        return Boolean.hashCode(enableSplitPluginLoadUnusedApk) * 31 + splitPluginApkClearBlackList.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SplitPluginLoadConfig(enableSplitPluginLoadUnusedApk=" + enableSplitPluginLoadUnusedApk
                + ", splitPluginApkClearBlackList=" + splitPluginApkClearBlackList + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
