/*
 * Immutable Gson-mapped report for one bundle, serialized with snake_case keys. It holds the
 * business type, id and version, plus flags for preload, diff and fallback to a full download.
 */
package bundle.stat;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BundleReport {

  @SerializedName(value = "bundle_id")
  @NotNull
  public final String bundleId;

  @SerializedName(value = "bundle_version")
  public final int versionCode;

  @SerializedName(value = "is_preload")
  public final boolean isPreload;

  @SerializedName(value = "is_diff")
  public final boolean isDiff;

  /**
   * This is the only nullable field. The constructor stores whatever is passed, null included, and
   * Gson by default omits a null from the output.
   */
  @SerializedName(value = "old_version")
  @Nullable
  public final Integer oldVersion;

  @SerializedName(value = "biz_type")
  @NotNull
  public final String bizType;

  @SerializedName(value = "is_fallback_full")
  public final boolean isFallbackFull;

  /**
   * Argument order differs from field order: bizType comes first, and oldVersion comes before the
   * three booleans.
   */
  public BundleReport(@NotNull String bizType, @NotNull String bundleId, int versionCode,
      @Nullable Integer oldVersion, boolean isPreload, boolean isDiff, boolean isFallbackFull) {
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    this.bizType = bizType;
    this.bundleId = bundleId;
    this.versionCode = versionCode;
    this.oldVersion = oldVersion;
    this.isPreload = isPreload;
    this.isDiff = isDiff;
    this.isFallbackFull = isFallbackFull;
  }
}
