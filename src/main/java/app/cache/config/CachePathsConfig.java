/*
 * Gson-mapped holder for a list of path strings, which stays empty when the JSON omits the paths
 * key.
 */
package app.cache.config;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class CachePathsConfig {
    @SerializedName("paths")
    @NotNull
    @JvmField
    public List<String> paths = CollectionsKt.emptyList();
}
