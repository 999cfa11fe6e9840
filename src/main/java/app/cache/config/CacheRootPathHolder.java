package app.cache.config;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import annotations.f_2;
import zi2.l0_2;

/**
 * Wraps one MarkedPathData; the reference is final and set only by the constructor.
 */
public final class CacheRootPathHolder {
  @c_2("rootPathData")
  @f_2
  @NotNull
  public final MarkedPathData rootPathData;

  public CacheRootPathHolder(@NotNull MarkedPathData markedPathData) {
    l0_2.p(markedPathData, "rootPathData");
    this.rootPathData = markedPathData;
  }
}
