/*
 * Is added to the recycle model as a listener in Page.onPageCreated. When the model runs the
 * action, it calls the fragment's closeCallback.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

public final class FragmentRefreshListener implements FenmeRexModel.Action2 {
   public final ValmeDexMyPublishedFragment fragment;

   public FragmentRefreshListener(ValmeDexMyPublishedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      if (!PatchProxy.applyVoid(this, FragmentRefreshListener.class, "1")) {
         FenmeRexFragment.CloseCallback closeCallback = this.fragment.closeCallback;
         // If no close callback is set, the action does nothing.
         if (closeCallback != null) {
            closeCallback.onClose();
         }

      }
   }
}
