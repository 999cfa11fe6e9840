/*
 * Gson-mapped pair of a list of configs and the platform they belong to, serialized under the keys
 * "configs" and "platform".
 */
package bundle.stat;

import com.kwai.kxb.PlatformType;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BundleConfigBatch {

  @SerializedName(value = "configs")
  @NotNull
  public final List<ObviLioInfo> configs;

  @SerializedName(value = "platform")
  @NotNull
  public final PlatformType platform;

  /**
   * Both arguments throw at construction when null; the list is stored as given rather than
   * copied, so the caller's later changes show through.
   */
  public BundleConfigBatch(@NotNull List<ObviLioInfo> configs, @NotNull PlatformType platform) {
    Intrinsics.checkNotNullParameter(configs, "configs");
    Intrinsics.checkNotNullParameter(platform, "platform");
    this.configs = configs;
    this.platform = platform;
  }
}
