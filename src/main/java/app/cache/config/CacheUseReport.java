/*
 * Report pairing per-root-path usage entries, each a RootPathCacheReport, with a costTime value,
 * kept in final fields; the constructor throws on a null list and stores the given reference
 * without copying it.
 */
package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class CacheUseReport {
    @SerializedName("cacheUseDatas")
    @NotNull
    @JvmField
    public final List<RootPathCacheReport> cacheUseDatas;
    @SerializedName("costTime")
    @JvmField
    public final long costTime;

    public CacheUseReport(@NotNull List<RootPathCacheReport> list, long costTime) {
        Intrinsics.checkNotNullParameter(list, "cacheUseDatas");
        this.cacheUseDatas = list;
        this.costTime = costTime;
    }
}
