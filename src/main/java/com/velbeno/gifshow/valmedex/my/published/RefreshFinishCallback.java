/*
 * Adapts a fragment FinishCallback to the recycle model's one-shot refresh callback. The Boolean
 * result goes only to PatchProxy, and onFinish is called whatever its value.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class RefreshFinishCallback<RESULT> implements FenmeRexModel.ResultCallback {
   public final ValmeDexBaseFragment.FinishCallback callback;

   public RefreshFinishCallback(ValmeDexBaseFragment.FinishCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(Object result) {
      if (!PatchProxy.applyVoidBoolean(RefreshFinishCallback.class, "1", this, (Boolean) result)) {
         this.callback.onFinish();
      }
   }
}
