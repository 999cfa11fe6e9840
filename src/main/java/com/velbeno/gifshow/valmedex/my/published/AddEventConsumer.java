/*
 * Handles an ItemInsertedEvent from the bus by sending a NotifyItemChange for the event's position
 * through the recycle model's notify callback. The list data itself is not changed here.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import event.ItemInsertedEvent;

public final class AddEventConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexMyPublishedPageViewModel model;

   public AddEventConsumer(ValmeDexMyPublishedPageViewModel model) {
      this.model = model;
   }

   @Override
   public void accept(Object o) {
      ItemInsertedEvent event = (ItemInsertedEvent) o;
      // When PatchProxy reports that it handled the call, the notify step is skipped.
      if (!PatchProxy.applyVoidOneRefs(event, this, AddEventConsumer.class, "1")) {
         this.model.getRecycleModel().getNotifyCallback().accept(new ValmeDexRecycleViewModel.NotifyItemChange(event.position));
      }
   }
}
