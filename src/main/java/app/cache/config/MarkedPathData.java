/*
 * Groups one path with its CacheConfig2 and the MarkedKeyData entries recorded for it, all in
 * final fields. The constructor null-checks path, pathConfig and the list, in that order, then
 * stores the list reference as given, so later changes to that list show through here.
 */
package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class MarkedPathData {
    @SerializedName("path")
    @NotNull
    @JvmField
    public final String path;
    @SerializedName("pathConfig")
    @NotNull
    @JvmField
    public final CacheConfig2 pathConfig;
    @SerializedName("markedKeyDataArray")
    @NotNull
    @JvmField
    public final List<MarkedKeyData> markedKeyDataArray;

    public MarkedPathData(@NotNull String path, @NotNull CacheConfig2 pathConfig, @NotNull List<MarkedKeyData> list) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(pathConfig, "pathConfig");
        Intrinsics.checkNotNullParameter(list, "markedKeyDataArray");
        this.path = path;
        this.pathConfig = pathConfig;
        this.markedKeyDataArray = list;
    }
}
