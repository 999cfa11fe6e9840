package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.asset.DownloadRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the record's cached flag onto the item's favored state. The input must be a
 * ValmeDexSkitWorkMixData or the cast fails.
 */
public final class FavoredCallback<T> implements FenmeRexModel.Consumer {
   public final DownloadRecord event;

   public FavoredCallback(DownloadRecord event) {
      this.event = event;
   }

   @Override
   public void accept(Object o) {
      ValmeDexSkitWorkMixData item = (ValmeDexSkitWorkMixData) o;
      if (!PatchProxy.applyVoidOneRefs(item, this, FavoredCallback.class, "1")) {
         Intrinsics.checkNotNullParameter(item, "item");
         item.setFavored(this.event.cached);
      }
   }
}
