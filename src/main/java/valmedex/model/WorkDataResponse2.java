/*
 * BaseResponse whose "data" maps to one ValmeDexSkitWorkMixData, null when absent; it has a getter
 * but no setter.
 */
package valmedex.model;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class WorkDataResponse2 extends BaseResponse {

  @SerializedName("data")
  @Nullable
  public ValmeDexSkitWorkMixData data;

  public final @Nullable ValmeDexSkitWorkMixData getData() {
    return this.data;
  }
}
