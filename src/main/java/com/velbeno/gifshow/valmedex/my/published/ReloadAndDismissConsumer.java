/*
 * On a ReloadEvent, empties the published list's recycle model. Then, if the fragment still has an
 * activity, it jumps to the home page through the clear-top route.
 */
package com.velbeno.gifshow.valmedex.my.published;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;
import user.session.ReloadEvent;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexMyPublishedFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMyPublishedFragment.kt\ncom/velbeno/gifshow/valmedex/my/published/ValmeDexMyPublishedFragment$Page$onPageCreated$4\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,182:1\n1#2:183\n*E\n")
public final class ReloadAndDismissConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexMyPublishedPageViewModel model;
   public final ValmeDexMyPublishedFragment fragment;

   public ReloadAndDismissConsumer(ValmeDexMyPublishedPageViewModel model, ValmeDexMyPublishedFragment fragment) {
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public void accept(Object o) {
      if (!PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, ReloadAndDismissConsumer.class, "1")) {
         // The list is cleared before the activity check, so it is emptied even when no navigation
         // happens.
         this.model.getRecycleModel().clear();
         FragmentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            ValmeDexPageJumper.INSTANCE.openHomeClearTop(activity);
         }
      }
   }
}
