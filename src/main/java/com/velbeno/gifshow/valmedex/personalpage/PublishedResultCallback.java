/*
 * Adapts a fragment finish callback to the published list's refresh result. Whatever the flag,
 * onResult calls onFinish, unless a patch handles the call first.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class PublishedResultCallback<RESULT> implements FenmeRexModel.ResultCallback {
  public final ValmeDexBaseFragment.FinishCallback callback;
  public PublishedResultCallback(ValmeDexBaseFragment.FinishCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Object flag) {
    // The result is cast to Boolean for the patch check, so a result of any other type throws
    // before onFinish.
    if (PatchProxy.applyVoidBoolean(PublishedResultCallback.class, "1", this, (Boolean) flag)) {
      return;
    }
    callback.onFinish();
  }
}
