package app.cache.config2;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;
import zi2.l0_2;

public final class PreloadFtControlConfig {
    @c_2("bizControlConfig")
    @NotNull
    public Map<String, BizControlConfig> bizConfigs;

    /**
     * Supplies an empty map so bizConfigs is non-null even for a default instance.
     */
    public PreloadFtControlConfig() {
        this(new HashMap());
    }

    public PreloadFtControlConfig(@NotNull Map<String, BizControlConfig> bizConfigs) {
        l0_2.p(bizConfigs, "bizConfigs");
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
        return l0_2.g(this.bizConfigs, ((PreloadFtControlConfig) other).bizConfigs);
    }

    @Override
    public int hashCode() {
        // Delegates to the map, so an instance with no entries hashes to 0, matching equals, which
        // compares only this map.
        return this.bizConfigs.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "KwaiDDCPreloadFTControlConfig(bizConfigs=" + this.bizConfigs + ')';
    }
}
