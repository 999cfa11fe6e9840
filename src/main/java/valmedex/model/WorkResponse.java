/*
 * BaseResponse whose "data" key fills the field workData, a ValmeDexWorkItem that may be null.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import com.google.gson.annotations.SerializedName;

public final class WorkResponse extends BaseResponse {

  /**
   * The field name differs from its JSON key "data".
   */
  @SerializedName("data")
  @Nullable
  public ValmeDexWorkItem workData;

  @Nullable
  public final ValmeDexWorkItem getWorkData() {
    return this.workData;
  }
}
