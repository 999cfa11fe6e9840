/*
 * Mutable per-path usage snapshot: entry and key counts, hit and miss counts, sizes, reportDays
 * and maxCacheSize, plus the path's CacheConfig2 and a KeyCacheUseData entry for each key.
 * CacheUseReport reaches it through RootPathCacheReport.rootPathData, and
 * PathCacheUseDataKt.copyWithPath derives copies for another path.
 */
package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class PathCacheUseData {
    @SerializedName("path")
    @NotNull
    @JvmField
    public String path;
    @SerializedName("entryCount")
    @JvmField
    public int entryCount;
    @SerializedName("totalUseSize")
    @JvmField
    public long totalUseSize;
    /**
     * Several totals come in pairs with a NotExisted twin (this one, missKeyCount and
     * accessKeyCount); copyWithPath carries all three pairs across unchanged.
     */
    @SerializedName("totalUseSizeNotExisted")
    @JvmField
    public long totalUseSizeNotExisted;
    /**
     * The only numeric field copyWithPath replaces instead of copying.
     */
    @SerializedName("currentCacheSize")
    @JvmField
    public long currentCacheSize;
    @SerializedName("reportDays")
    @JvmField
    public int reportDays;
    @SerializedName("maxCacheSize")
    @JvmField
    public long maxCacheSize;
    @SerializedName("hitCount")
    @JvmField
    public int hitCount;
    @SerializedName("missCount")
    @JvmField
    public int missCount;
    @SerializedName("missKeyCount")
    @JvmField
    public int missKeyCount;
    @SerializedName("missKeyCountNotExisted")
    @JvmField
    public int missKeyCountNotExisted;
    @SerializedName("accessKeyCount")
    @JvmField
    public int accessKeyCount;
    @SerializedName("accessKeyCountNotExisted")
    @JvmField
    public int accessKeyCountNotExisted;
    @SerializedName("keyCount")
    @JvmField
    public int keyCount;
    /**
     * copyWithPath shares this same CacheConfig2 instance with the copy rather than creating a new
     * one.
     */
    @SerializedName("pathConfig")
    @NotNull
    @JvmField
    public CacheConfig2 pathConfig;
    /**
     * Stored as the reference passed in; copyWithPath hands its copy a new mutable list holding
     * the same KeyCacheUseData objects, so edits to an element show in both records.
     */
    @SerializedName("keyDataArray")
    @NotNull
    @JvmField
    public List<KeyCacheUseData> keyDataArray;

    /**
     * Null-checks path, pathConfig and the key list before assigning anything; the other 13 values
     * are stored as given, with no range checks, so negative counts or sizes are accepted.
     */
    public PathCacheUseData(@NotNull String path, int entryCount, long totalUseSize, long totalUseSizeNotExisted, long currentCacheSize, int reportDays, long maxCacheSize, int hitCount, int missCount, int missKeyCount, int missKeyCountNotExisted, int accessKeyCount, int accessKeyCountNotExisted, int keyCount, @NotNull CacheConfig2 pathConfig, @NotNull List<KeyCacheUseData> list) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(pathConfig, "pathConfig");
        Intrinsics.checkNotNullParameter(list, "keyDataArray");
        this.path = path;
        this.entryCount = entryCount;
        this.totalUseSize = totalUseSize;
        this.totalUseSizeNotExisted = totalUseSizeNotExisted;
        this.currentCacheSize = currentCacheSize;
        this.reportDays = reportDays;
        this.maxCacheSize = maxCacheSize;
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.missKeyCount = missKeyCount;
        this.missKeyCountNotExisted = missKeyCountNotExisted;
        this.accessKeyCount = accessKeyCount;
        this.accessKeyCountNotExisted = accessKeyCountNotExisted;
        this.keyCount = keyCount;
        this.pathConfig = pathConfig;
        this.keyDataArray = list;
    }
}
