/*
 * Handles a tap on a published item. It opens the home feed with this view model's class under the
 * shared key "ValmeDexMyPublishedFragment", then moves the feed's page to the tapped position,
 * either at once or once the feed list has data.
 */
package com.velbeno.gifshow.valmedex.my.published;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import published.SetPageValueRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickCallback<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {
   public final ValmeDexMyPublishedFragment fragment;
   public final ValmeDexMyPublishedPageViewModel model;

   public ItemClickCallback(ValmeDexMyPublishedFragment fragment, ValmeDexMyPublishedPageViewModel model) {
      this.fragment = fragment;
      this.model = model;
   }

   @Override
   public void accept(Object data, Object viewData) {
      // data must be a Number; its int value is the tapped position.
      int position = ((Number) data).intValue();
      View view = (View) viewData;
      if (!PatchProxy.applyVoidIntObject(ItemClickCallback.class, "1", this, position, view)) {
         Intrinsics.checkNotNullParameter(view, "view");
         // The key is registered before the jump, and the same string is passed to
         // openHomeFeedWithViewModel.
         this.fragment.registerSharedKey("ValmeDexMyPublishedFragment");
         ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, this.fragment.getSafeContext(), "ValmeDexMyPublishedFragment", this.model.getClass(),
               ValmeDexFeedTrackType.MY_PUBILSH.getValue(), view, true, "", 0, 128, null);
         ValmeDexMyPublishedPageViewModel viewModel = this.model;
         Objects.requireNonNull(viewModel);
         // This repeats the view model's own step, so it keeps id "4" on
         // ValmeDexMyPublishedPageViewModel.
         if (!PatchProxy.applyVoidInt(ValmeDexMyPublishedPageViewModel.class, "4", viewModel, position)) {
            // The runnable is built on both paths, so a deferred task still carries the position
            // from this tap.
            SetPageValueRunnable task = new SetPageValueRunnable(viewModel, position);
            // defer until the detail list has data
            if (viewModel.getFeedRecycleModel().getDataList().isEmpty()) {
               // A second tap before data arrives replaces the stored task, so only the latest
               // position is kept.
               viewModel.pendingScrollTask = task;
            } else {
               task.run();
            }
         }
      }
   }
}
