/*
 * Error handler for an extend-image submit: it shows an error toast and passes any
 * WorkTaskResponse carried in a ValmeDexException's response to handleSubmitResult. It then clears
 * the shared prompt loading flag and reports null to the model's onRatioChanged, since no new task
 * id exists.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import com.valmedex.ValmeDexException;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexImageEditSubmitRequestKt;
import com.velbeno.retrofit.model.KwaiException;

import app.valmedex.ValmeDexErrorKt;
import response.Response2;
import valmedex.model.WorkTaskResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final ValmeDexExtendImageEditComponent component;
   public final ValmeDexExtendImageEditComponent.ExtendImageEditModel model;

   public SubmitErrorConsumer(ValmeDexExtendImageEditComponent component, ValmeDexExtendImageEditComponent.ExtendImageEditModel model) {
      this.component = component;
      this.model = model;
   }

   @Override
   public void accept(Object value) {
      Throwable throwable = (Throwable) value;
      // If PatchProxy handles the error, nothing below runs, including the loading reset.
      if (!PatchProxy.applyVoidOneRefs(throwable, this, SubmitErrorConsumer.class, "1")) {
         Intrinsics.checkNotNull(throwable);
         boolean toastShown = ValmeDexErrorKt.showErrorToast(throwable);
         KwaiException kwaiException;
         // The ValmeDexException is held as a KwaiException so its mResponse field can be read.
         if (throwable instanceof ValmeDexException) {
            kwaiException = (ValmeDexException) throwable;
         } else {
            kwaiException = null;
         }

         Response2 response;
         Object data;
         // Only a ValmeDexException carrying a response can supply task data. Any other throwable
         // skips handleSubmitResult.
         if (kwaiException != null && (response = kwaiException.mResponse) != null) {
            data = response.getData();
         } else {
            data = null;
         }

         WorkTaskResponse taskResponse;
         if (data instanceof WorkTaskResponse) {
            taskResponse = (WorkTaskResponse) data;
         } else {
            taskResponse = null;
         }

         if (taskResponse != null) {
            // The flag is the inverse of showErrorToast's result: a toast already shown passes
            // false, and no toast passes true.
            ValmeDexImageEditSubmitRequestKt.handleSubmitResult(taskResponse, !toastShown);
         }

         // Runs whether or not task data was found.
         this.component.promptState.getLoadingLive().setValue(Boolean.FALSE);
         this.model.getOnRatioChanged().invoke(null);
      }
   }
}
