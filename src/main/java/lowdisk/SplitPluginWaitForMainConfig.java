/*
 * Gson-mapped settings cached under the pluginSplitLoadWaitForMain key: a flag under JSON key
 * enable and a nullable list under blackList. Unlike the other config classes it has no companion
 * and accepts a null list in hashCode, while equals compares both fields by value.
 */
package lowdisk;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplitPluginWaitForMainConfig {
    @SerializedName("enable")
    public final boolean enable;
    @SerializedName("blackList")
    @Nullable
    public final List<String> blackList;

    /**
     * Each set bit of {@code mask} replaces the matching argument by its default.
     */
    public SplitPluginWaitForMainConfig(boolean enable, List blackList, int mask, DefaultConstructorMarker marker) {
        // Mask bits match SplitPluginLoadConfig: 2 swaps in an empty list, 1 forces enable false;
        // mask 3 yields false with an empty list.
        List list = (mask & 2) != 0 ? CollectionsKt.emptyList() : blackList;
        boolean enabled = (mask & 1) != 0 ? false : enable;
        this.enable = enabled;
        this.blackList = list;
    }

    public SplitPluginWaitForMainConfig() {
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitPluginWaitForMainConfig)) {
            return false;
        }
        SplitPluginWaitForMainConfig config = (SplitPluginWaitForMainConfig) other;
        if (enable != config.enable) {
            return false;
        }
        if (!Objects.equals(blackList, config.blackList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(enable) * 31;
        List<String> blackList = this.blackList;
        // A null list adds 0, so a config with enable true and a null list hashes to 1231*31 =
        // 38161.
        return result + (blackList == null ? 0 : blackList.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "SplitPluginWaitForMainConfig(enable=" + enable + ", blackList=" + blackList + ")";
    }
}
