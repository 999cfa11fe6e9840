/*
 * Success handler for an extend-image submit: handleSubmitResult checks the WorkTaskResponse, then
 * the shared prompt loading flag is cleared and onRatioChanged receives the new task id, or null
 * when the check fails.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import com.kwai.robust.PatchProxy;

import com.velbeno.gifshow.valmedex.model.ValmeDexImageEditSubmitRequestKt;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import valmedex.model.WorkHistoryItem;
import valmedex.model.WorkTaskResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexExtendImageEditComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexExtendImageEditComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexExtendImageEditComponent$buildSubComponent$1$1$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,280:1\n1#2:281\n*E\n")
public final class SubmitResultConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexExtendImageEditComponent component;
   public final ValmeDexExtendImageEditComponent.ExtendImageEditModel model;

   public SubmitResultConsumer(ValmeDexExtendImageEditComponent component, ValmeDexExtendImageEditComponent.ExtendImageEditModel model) {
      this.component = component;
      this.model = model;
   }

   @Override
   public void accept(Object value) {
      WorkTaskResponse response = (WorkTaskResponse) value;
      // A PatchProxy-handled call skips all of this and leaves the loading flag as it was.
      if (!PatchProxy.applyVoidOneRefs(response, this, SubmitResultConsumer.class, "1")) {
         Intrinsics.checkNotNull(response);
         // Unlike the error path, which passes a flag that depends on the toast, this call always
         // passes true.
         if (ValmeDexImageEditSubmitRequestKt.handleSubmitResult(response, true)) {
            this.component.promptState.getLoadingLive().setValue(Boolean.FALSE);
            WorkHistoryItem workTaskItem = response.getWorkTaskItem();
            // If the work item or its task is missing, loading is still cleared but onRatioChanged
            // is not called at all.
            if (workTaskItem != null) {
               ValmeDexTaskRecord task = workTaskItem.getTask();
               if (task != null) {
                  this.model.getOnRatioChanged().invoke(task.getId());
               }
            }
         } else {
            this.component.promptState.getLoadingLive().setValue(Boolean.FALSE);
            this.model.getOnRatioChanged().invoke(null);
         }
      }
   }
}
