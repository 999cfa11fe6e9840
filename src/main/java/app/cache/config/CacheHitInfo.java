package app.cache.config;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import annotations.f_2;
import zi2.l0_2;

/**
 * 记录缓存 key、路径和是否命中
 */
public final class CacheHitInfo {
  @c_2("key")
  @f_2
  @NotNull
  public final String key;

  @c_2("path")
  @f_2
  @NotNull
  public final String path;

  @c_2("hit")
  @f_2
  public final boolean hit;

  /**
   * All three values are set once here; the fields are final, so a hit record never changes
   * afterward.
   */
  public CacheHitInfo(@NotNull String key, @NotNull String path, boolean hit) {
    l0_2.p(key, "key");
    l0_2.p(path, "path");
    this.key = key;
    this.path = path;
    this.hit = hit;
  }
}
