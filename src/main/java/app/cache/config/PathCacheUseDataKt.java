package app.cache.config;

import ci2.e0_2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class PathCacheUseDataKt {
    @NotNull
    public static final PathCacheUseData copyWithPath(@NotNull PathCacheUseData pathCacheUseData, @NotNull String newPath, long currentCacheSize) {
        l0_2.p(pathCacheUseData, "<this>");
        l0_2.p(newPath, "newPath");
        return new PathCacheUseData(newPath, pathCacheUseData.entryCount, pathCacheUseData.totalUseSize, pathCacheUseData.totalUseSizeNotExisted, currentCacheSize, pathCacheUseData.reportDays, pathCacheUseData.maxCacheSize, pathCacheUseData.hitCount, pathCacheUseData.missCount, pathCacheUseData.missKeyCount, pathCacheUseData.missKeyCountNotExisted, pathCacheUseData.accessKeyCount, pathCacheUseData.accessKeyCountNotExisted, pathCacheUseData.keyCount, pathCacheUseData.pathConfig, e0_2.V5(pathCacheUseData.keyDataArray));
    }
}
