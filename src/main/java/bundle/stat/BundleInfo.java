/*
 * Gson-mapped record of one bundle's update: its id, version code and name, source, platform, task
 * id and optional time window. The JSON keys are mixed-case and differ from the field names. The
 * constructor sets the final fields. hasDiff, diffMode, oldVersionCode, downloadPriority and
 * appInstallTime stay mutable, start as null and are meant to be set after construction.
 */
package bundle.stat;

import com.kwai.kxb.BundleSource;
import com.kwai.kxb.PlatformType;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class BundleInfo {

  @SerializedName(value = "TaskId")
  public final long taskId;

  @SerializedName(value = "BundleId")
  @NotNull
  public final String bundleId;

  @SerializedName(value = "BundleVersionCode")
  public final int versionCode;

  /**
   * Boxed, so an unset value stays null and Gson by default leaves it out of the output, instead
   * of writing false.
   */
  @SerializedName(value = "HasDiff")
  @Nullable
  public Boolean hasDiff;

  @SerializedName(value = "BundleVersion")
  @NotNull
  public final String versionName;

  @SerializedName(value = "diffMode")
  @Nullable
  public String diffMode;

  @SerializedName(value = "oldVersionCode")
  @Nullable
  public Integer oldVersionCode;

  @SerializedName(value = "BundleSource")
  @NotNull
  public final BundleSource bundleSource;

  @SerializedName(value = "PlatformType")
  @NotNull
  public final PlatformType platformType;

  /**
   * Both bounds of the window may be null, so a record can carry an open-ended range or no range
   * at all.
   */
  @SerializedName(value = "StartTime")
  @Nullable
  public final Long startTime;

  @SerializedName(value = "EndTime")
  @Nullable
  public final Long endTime;

  @SerializedName(value = "priority")
  @Nullable
  public Integer downloadPriority;

  @SerializedName(value = "appInstallTime")
  @Nullable
  public Long appInstallTime;

  /**
   * Only the four reference arguments are null-checked. startTime and endTime may be null, and the
   * numeric versionCode and taskId are not range-checked.
   */
  public BundleInfo(@NotNull String bundleId, int versionCode, @NotNull String versionName,
      @NotNull BundleSource bundleSource, long taskId, @NotNull PlatformType platformType,
      @Nullable Long startTime, @Nullable Long endTime) {
    Intrinsics.checkNotNullParameter(bundleId, "bundleId");
    Intrinsics.checkNotNullParameter(versionName, "versionName");
    Intrinsics.checkNotNullParameter(bundleSource, "bundleSource");
    Intrinsics.checkNotNullParameter(platformType, "platformType");
    this.bundleId = bundleId;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.bundleSource = bundleSource;
    this.taskId = taskId;
    this.platformType = platformType;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
