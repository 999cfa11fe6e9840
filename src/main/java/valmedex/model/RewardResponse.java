/*
 * BaseResponse carrying a reward outcome under "data": whether the reward was granted and a link
 * string. RewardData starts with rewardResult false and forwardLink "", so with those keys missing
 * it reads as no reward and an empty link.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RewardResponse extends BaseResponse {

  @SerializedName("data")
  @Nullable
  public RewardData data;

  /**
   * Serializable, as is the outer response through BaseResponse, so both can be serialized
   * together.
   */
  public static final class RewardData implements Serializable {
    @SerializedName("rewardResult")
    public boolean rewardResult;

    @SerializedName("forwardLink")
    @NotNull
    public String forwardLink;

    public RewardData() {
      if (PatchProxy.applyVoid(this, RewardData.class, "1")) {
        return;
      }
      this.forwardLink = "";
    }

    public final boolean getRewardResult() {
      return this.rewardResult;
    }

    public final void setRewardResult(boolean rewardResult) {
      this.rewardResult = rewardResult;
    }

    @NotNull
    public final String getForwardLink() {
      return this.forwardLink;
    }

    public final void setForwardLink(@NotNull String forwardLink) {
      if (PatchProxy.applyVoidOneRefs(forwardLink, this, RewardData.class, "2")) {
        return;
      }
      // Rejects null, so forwardLink stays non-null when set through here.
      Intrinsics.checkNotNullParameter(forwardLink, "<set-?>");
      this.forwardLink = forwardLink;
    }
  }

  @Nullable
  public final RewardData getData() {
    return this.data;
  }

  public final void setData(@Nullable RewardData rewardData) {
    this.data = rewardData;
  }
}
