/*
 * Immutable Gson-mapped request naming a bundle id, whether to update all, the platform, and an
 * optional start and end time. It uses the same capitalized keys as BundleInfo.
 */
package bundle.stat;

import com.kwai.kxb.PlatformType;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateRequest {

  @SerializedName(value = "BundleId")
  @NotNull
  public final String bundleId;

  @SerializedName(value = "UpdateAll")
  public final boolean updateAll;

  @SerializedName(value = "PlatformType")
  @NotNull
  public final PlatformType platformType;

  @SerializedName(value = "StartTime")
  @Nullable
  public final Long startTime;

  @SerializedName(value = "EndTime")
  @Nullable
  public final Long endTime;

  /**
   * Only bundleId and platformType are null-checked. Either time bound may be null, and nothing
   * checks that startTime comes before endTime.
   */
  public UpdateRequest(@NotNull String bundleId, boolean updateAll, @NotNull PlatformType platformType,
      @Nullable Long startTime, @Nullable Long endTime) {
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    Intrinsics.checkNotNullParameter(platformType, "platformType");
    this.bundleId = bundleId;
    this.updateAll = updateAll;
    this.platformType = platformType;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
