/*
 * Helper that derives a PathCacheUseData record for a different path from an existing one.
 */
package app.cache.config;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PathCacheUseDataKt {
    /**
     * Builds a new record with newPath and currentCacheSize replaced and every other scalar and
     * pathConfig taken from the source. keyDataArray becomes a fresh mutable list of the same
     * elements, so adding or removing keys on the copy leaves the source list untouched. The
     * receiver is null-checked under the name <this>.
     */
    @NotNull
    public static final PathCacheUseData copyWithPath(@NotNull PathCacheUseData pathCacheUseData, @NotNull String newPath, long currentCacheSize) {
        Intrinsics.checkNotNullParameter(pathCacheUseData, "<this>");
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        return new PathCacheUseData(newPath, pathCacheUseData.entryCount, pathCacheUseData.totalUseSize, pathCacheUseData.totalUseSizeNotExisted, currentCacheSize, pathCacheUseData.reportDays, pathCacheUseData.maxCacheSize, pathCacheUseData.hitCount, pathCacheUseData.missCount, pathCacheUseData.missKeyCount, pathCacheUseData.missKeyCountNotExisted, pathCacheUseData.accessKeyCount, pathCacheUseData.accessKeyCountNotExisted, pathCacheUseData.keyCount, pathCacheUseData.pathConfig, CollectionsKt.toMutableList(pathCacheUseData.keyDataArray));
    }
}
