/*
 * Holds three path lists that Gson reads from JSON under the keys whitelist, blacklist and
 * cachePathList, and gives the class value equality over them. equals, hashCode and toString each
 * cover all three lists in the same order, so two configs whose lists are equal compare equal and
 * hash alike.
 */
package app.cache.config2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BizControlConfig {
    @SerializedName("whitelist")
    @NotNull
    public List<String> whitePaths = new ArrayList();
    @SerializedName("blacklist")
    @NotNull
    public List<String> blackPaths = new ArrayList();
    @SerializedName("cachePathList")
    @NotNull
    public List<String> cachePaths = new ArrayList();

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BizControlConfig)) {
            return false;
        }
        BizControlConfig config = (BizControlConfig) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so both the
        // order and the contents of each list matter.
        if (!Intrinsics.areEqual(this.whitePaths, config.whitePaths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blackPaths, config.blackPaths)) {
            return false;
        }
        return Intrinsics.areEqual(this.cachePaths, config.cachePaths);
    }

    @Override
    public int hashCode() {
        return (((this.whitePaths.hashCode() * 31) + this.blackPaths.hashCode()) * 31) + this.cachePaths.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "KwaiDDCBizControlConfig(whitePaths=" + this.whitePaths + ", blackPaths=" + this.blackPaths + ", cachePaths=" + this.cachePaths + ')';
    }
}
