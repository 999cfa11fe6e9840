/*
 * On a DownloadRecord event, copies the record's cached flag onto one list item as its favored
 * state and then notifies that position. It works directly on the recycle model's dataList.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.Objects;

import valmedex.asset.DownloadRecord;
import kotlin.jvm.internal.Intrinsics;

public final class PositionUpdateConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexMyPublishedPageViewModel model;

   public PositionUpdateConsumer(ValmeDexMyPublishedPageViewModel model) {
      this.model = model;
   }

   @Override
   public void accept(Object o) {
      DownloadRecord event = (DownloadRecord) o;
      if (!PatchProxy.applyVoidOneRefs(event, this, PositionUpdateConsumer.class, "1")) {
         ValmeDexRecycleViewModel recycleViewModel = this.model.getRecycleModel();
         // The record's retries field is read as the list index.
         int position = event.retries;
         FavoredCallback updateCallback = new FavoredCallback<>(event);
         // This repeats the recycle model's own update step, so it keeps that step's id "13" on
         // ValmeDexRecycleViewModel.
         Objects.requireNonNull(recycleViewModel);
         if (!PatchProxy.applyVoidIntObject(ValmeDexRecycleViewModel.class, "13", recycleViewModel, position, updateCallback)) {
            Intrinsics.checkNotNullParameter(updateCallback, "updateCallback");
            // update the item in place and notify only that position
            if (position >= 0 && position < recycleViewModel.dataList.size()) {
               Object item = recycleViewModel.dataList.get(position);
               Intrinsics.checkNotNullExpressionValue(item, "get(...)");
               // FavoredCallback casts the item to ValmeDexSkitWorkMixData, so any other item type
               // throws here.
               updateCallback.accept(item);
               recycleViewModel.notifyCallback.accept(new ValmeDexRecycleViewModel.NotifyItemChange(position));
            }
         }
      }
   }
}
