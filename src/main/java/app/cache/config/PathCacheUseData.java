package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import annotations.f_2;

import zi2.l0_2;

/**
 * Usage statistics for one cache path. Each NotExisted field sits beside its plain counterpart,
 * and every field stays mutable after construction.
 */
public final class PathCacheUseData {
    @c_2("path")
    @NotNull
    @f_2
    public String path;
    @c_2("entryCount")
    @f_2
    public int entryCount;
    @c_2("totalUseSize")
    @f_2
    public long totalUseSize;
    @c_2("totalUseSizeNotExisted")
    @f_2
    public long totalUseSizeNotExisted;
    @c_2("currentCacheSize")
    @f_2
    public long currentCacheSize;
    @c_2("reportDays")
    @f_2
    public int reportDays;
    @c_2("maxCacheSize")
    @f_2
    public long maxCacheSize;
    @c_2("hitCount")
    @f_2
    public int hitCount;
    @c_2("missCount")
    @f_2
    public int missCount;
    @c_2("missKeyCount")
    @f_2
    public int missKeyCount;
    @c_2("missKeyCountNotExisted")
    @f_2
    public int missKeyCountNotExisted;
    @c_2("accessKeyCount")
    @f_2
    public int accessKeyCount;
    @c_2("accessKeyCountNotExisted")
    @f_2
    public int accessKeyCountNotExisted;
    @c_2("keyCount")
    @f_2
    public int keyCount;
    @c_2("pathConfig")
    @NotNull
    @f_2
    public CacheConfig2 pathConfig;
    @c_2("keyDataArray")
    @NotNull
    @f_2
    public List<KeyCacheUseData> keyDataArray;

    /**
     * path, pathConfig and the key list must be non-null; the list is kept by reference, so the
     * caller shares it.
     */
    public PathCacheUseData(@NotNull String path, int entryCount, long totalUseSize, long totalUseSizeNotExisted, long currentCacheSize, int reportDays, long maxCacheSize, int hitCount, int missCount, int missKeyCount, int missKeyCountNotExisted, int accessKeyCount, int accessKeyCountNotExisted, int keyCount, @NotNull CacheConfig2 pathConfig, @NotNull List<KeyCacheUseData> list) {
        l0_2.p(path, "path");
        l0_2.p(pathConfig, "pathConfig");
        l0_2.p(list, "keyDataArray");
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
