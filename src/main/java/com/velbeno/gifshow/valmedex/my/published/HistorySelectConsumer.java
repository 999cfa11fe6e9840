/*
 * Handles history-select events from the bus by opening either the template page or the work
 * detail page for the selected work. Events whose source is not "Profile" are ignored.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexPageJumper;
import storage.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

public final class HistorySelectConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexMyPublishedFragment.Page page;

   public HistorySelectConsumer(ValmeDexMyPublishedFragment.Page page) {
      this.page = page;
   }

   @Override
   public void accept(Object o) {
      ValmeDexHistorySelectEvent event = (ValmeDexHistorySelectEvent) o;
      if (!PatchProxy.applyVoidOneRefs(event, this, HistorySelectConsumer.class, "1")) {
         if (Intrinsics.areEqual(event.getEventFrom(), "Profile")) {
            ValmeDexWorkItem workItem = event.getWorkItem();
            // A missing work item does not block: with a null workItem, the template route is
            // still taken when the flag is set.
            boolean templatePageBlocked = workItem != null && !workItem.canEnterTemplatePage();
            // Example: with the flag true and canEnterTemplatePage() false, the detail page opens.
            // With the flag false, the detail page opens whatever the work item is.
            if (!templatePageBlocked
               && KeyValueStore.INSTANCE.getBoolean("effect_publish_template_creative" + QCurrentUser.me().getId(), false)) {
               ValmeDexPageJumper.openTemplatePage$default(ValmeDexPageJumper.INSTANCE, this.page.activity(), event.getWorkId(), event.getWorkItem(), null, null, 24, null);
            } else {
               GifshowActivity activity = this.page.activity();
               // Opening the detail page needs a live activity; without one, the event is dropped.
               if (activity != null) {
                  ValmeDexPageJumper.openWorkDetail$default(ValmeDexPageJumper.INSTANCE, activity, event.getWorkId(), event.getWorkItem(), null, null, 24, null);
               }
            }
         }

      }
   }
}
