package valmedex.model;

import org.jetbrains.annotations.Nullable;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import qj.c_2;

/**
 * workData is nullable; check it separately from isSuccess().
 */
public final class WorkResponse extends BaseResponse {

  @c_2("data")
  @Nullable
  public ValmeDexWorkItem workData;

  @Nullable
  public final ValmeDexWorkItem getWorkData() {
    return this.workData;
  }
}
