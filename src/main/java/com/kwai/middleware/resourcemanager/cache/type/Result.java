/*
 * Value holder that pairs a list of items with the SOURCE that supplied it, CACHE or NET, and a
 * changed flag; equals, hashCode and toString all use these three fields.
 */
package com.kwai.middleware.resourcemanager.cache.type;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> {

  @NotNull
  public SOURCE source;

  public boolean changed;

  @Nullable
  public List<? extends T> infoList;

  public enum SOURCE {
    CACHE,
    NET
  }

  @Nullable
  public final List<T> getInfoList() {
    // Unchecked cast of the stored wildcard list to List<T>; no new list is made.
    return (List<T>) infoList;
  }

  public Result(@NotNull SOURCE source, boolean changed, @Nullable List<? extends T> infoList) {
    // Throws on a null source before any field is set; infoList may be null.
    Intrinsics.checkNotNullParameter(source, "source");
    this.source = source;
    this.changed = changed;
    this.infoList = infoList;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof Result) {
        Result result = (Result) o;
        // areEqual is null-safe, so two results that both hold null lists can still be equal.
        if (Intrinsics.areEqual(source, result.source)
            && changed == result.changed
            && Intrinsics.areEqual(infoList, result.infoList)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    SOURCE source = this.source;
    int hash = (source != null ? source.hashCode() : 0) * 31;
    int changedHash = changed ? 1 : 0;
    // The hash is (source*31 + changed)*31 + list, with changed counted as 1 or 0, so flipping
    // only changed shifts the hash by 31.
    int result = (hash + changedHash) * 31;
    List<? extends T> infoList = this.infoList;
    return result + (infoList != null ? infoList.hashCode() : 0);
  }

  @NotNull
  @Override
  public String toString() {
    return "Result(source="
        + source
        + ", isChanged="
        + changed
        + ", infoList="
        + infoList
        + ")";
  }
}
