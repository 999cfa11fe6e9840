/*
 * Handles an ItemRemovedEvent from the bus by sending a NotifyItemChange for the event's position
 * through the recycle model's notify callback. The data list is left as it is.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import event.ItemRemovedEvent;

public final class UpdateEventConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexMyPublishedPageViewModel model;

   public UpdateEventConsumer(ValmeDexMyPublishedPageViewModel model) {
      this.model = model;
   }

   @Override
   public void accept(Object o) {
      ItemRemovedEvent event = (ItemRemovedEvent) o;
      if (!PatchProxy.applyVoidOneRefs(event, this, UpdateEventConsumer.class, "1")) {
         this.model.getRecycleModel().getNotifyCallback().accept(new ValmeDexRecycleViewModel.NotifyItemChange(event.position));
      }
   }
}
