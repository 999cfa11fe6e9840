/*
 * Adapts a fragment finish callback to a list refresh result. onResult calls onFinish whatever the
 * flag says, unless a patch handles the call.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class LikeResultCallback<RESULT> implements FenmeRexModel.ResultCallback {
  public final ValmeDexBaseFragment.FinishCallback callback;
  public LikeResultCallback(ValmeDexBaseFragment.FinishCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Object flag) {
    // The result is cast to Boolean only for the patch check, so a non-Boolean result throws here.
    if (PatchProxy.applyVoidBoolean(LikeResultCallback.class, "1", this, (Boolean) flag)) {
      return;
    }
    callback.onFinish();
  }
}
