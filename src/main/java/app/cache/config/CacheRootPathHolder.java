/*
 * Wraps one MarkedPathData under the JSON key rootPathData. The constructor refuses null, and the
 * error names rootPathData.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

public final class CacheRootPathHolder {
  @SerializedName("rootPathData")
  @JvmField
  @NotNull
  public final MarkedPathData rootPathData;

  public CacheRootPathHolder(@NotNull MarkedPathData markedPathData) {
    Intrinsics.checkNotNullParameter(markedPathData, "rootPathData");
    this.rootPathData = markedPathData;
  }
}
