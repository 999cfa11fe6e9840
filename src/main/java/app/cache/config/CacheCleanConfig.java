/*
 * Gson-mapped settings record with an enable flag, an expiredDays count defaulting to -1, a path
 * list defaulting to empty, and a factor defaulting to 0.01.
 */
package app.cache.config;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class CacheCleanConfig {
    @SerializedName("enable")
    @JvmField
    public boolean enable;
    @SerializedName("expiredDays")
    @JvmField
    public int expiredDays = -1;
    @SerializedName("paths")
    @NotNull
    @JvmField
    public List<String> paths = CollectionsKt.emptyList();
    /**
     * Read from and written to the JSON key trimExpiredCacheToLimitSizeFactor, not
     * cleanReportFactor, the same key CacheConfig uses for its trim factor.
     */
    @SerializedName("trimExpiredCacheToLimitSizeFactor")
    @JvmField
    public double cleanReportFactor = 0.01d;
}
