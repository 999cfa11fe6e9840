/*
 * Wraps one map from string keys to BizControlConfig path settings, which Gson reads under the key
 * bizControlConfig. Equality, hash and text form all delegate to that map, so two instances match
 * exactly when their maps hold equal entries.
 */
package app.cache.config2;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadFtControlConfig {
    @SerializedName("bizControlConfig")
    @NotNull
    public Map<String, BizControlConfig> bizConfigs;

    /**
     * Starts with an empty HashMap, so the field is non-null before any entries are added.
     */
    public PreloadFtControlConfig() {
        this(new HashMap());
    }

    public PreloadFtControlConfig(@NotNull Map<String, BizControlConfig> bizConfigs) {
        // Throws at once on a null map and names the bizConfigs parameter, so this constructor
        // never leaves the field null.
        Intrinsics.checkNotNullParameter(bizConfigs, "bizConfigs");
        this.bizConfigs = bizConfigs;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreloadFtControlConfig)) {
            return false;
        }
        return Intrinsics.areEqual(this.bizConfigs, ((PreloadFtControlConfig) other).bizConfigs);
    }

    @Override
    public int hashCode() {
        return this.bizConfigs.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "KwaiDDCPreloadFTControlConfig(bizConfigs=" + this.bizConfigs + ')';
    }
}
