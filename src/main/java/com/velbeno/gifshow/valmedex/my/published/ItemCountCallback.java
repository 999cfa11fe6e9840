/*
 * Serves as the feed recycle model's scroll callback. It mirrors a feed position onto the
 * published list's current position.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ItemCountCallback<T> implements FenmeRexModel.Consumer {
   public final ValmeDexMyPublishedPageViewModel model;

   public ItemCountCallback(ValmeDexMyPublishedPageViewModel model) {
      this.model = model;
   }

   @Override
   public void accept(Object o) {
      int position = ((Number) o).intValue();
      if (!PatchProxy.applyVoidInt(ItemCountCallback.class, "1", this, position)) {
         // the publish button takes one extra item in the list
         if (this.model.contentType.getContainsPublishButtonItem()) {
            this.model.getRecycleModel().getCurrentPosition().setValue(position + 1);
         } else {
            this.model.getRecycleModel().getCurrentPosition().setValue(position);
         }

      }
   }
}
