/*
 * Wraps one PathCacheUseData as rootPathData; CacheUseReport holds a list of these. The
 * constructor throws on a null argument.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class RootPathCacheReport {
    @SerializedName("rootPathData")
    @NotNull
    @JvmField
    public final PathCacheUseData rootPathData;

    public RootPathCacheReport(@NotNull PathCacheUseData rootPathData) {
        Intrinsics.checkNotNullParameter(rootPathData, "rootPathData");
        this.rootPathData = rootPathData;
    }
}
