/*
 * Immutable record of one cache lookup, read or written under the JSON keys key, path and hit. The
 * constructor rejects a null key or path with an exception that names the parameter.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

/**
 * 记录缓存 key、路径和是否命中
 */
public final class CacheHitInfo {
  @SerializedName("key")
  @JvmField
  @NotNull
  public final String key;

  @SerializedName("path")
  @JvmField
  @NotNull
  public final String path;

  @SerializedName("hit")
  @JvmField
  public final boolean hit;

  public CacheHitInfo(@NotNull String key, @NotNull String path, boolean hit) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(path, "path");
    this.key = key;
    this.path = path;
    this.hit = hit;
  }
}
