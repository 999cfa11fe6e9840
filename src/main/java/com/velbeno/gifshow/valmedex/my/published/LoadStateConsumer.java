/*
 * On a WorkRef event, calls the page's recycle model init-load callback with false. The event is
 * cast but its contents are not read.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;

import valmedex.asset.WorkRef;

public final class LoadStateConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexMyPublishedFragment.Page page;

   public LoadStateConsumer(ValmeDexMyPublishedFragment.Page page) {
      this.page = page;
   }

   @Override
   public void accept(Object o) {
      if (!PatchProxy.applyVoidOneRefs((WorkRef) o, this, LoadStateConsumer.class, "1")) {
         ((ValmeDexMyPublishedPageViewModel) this.page.model()).getRecycleModel().getInitLoadCallback().accept(false);
      }
   }
}
