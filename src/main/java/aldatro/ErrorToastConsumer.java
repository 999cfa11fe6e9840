/*
 * Handles an error emitted to an RxJava Consumer for the page view model: it resets the toolbar UI
 * flag, then shows a toast built from a string resource.
 */
package aldatro;

import com.kwai.robust.PatchProxy;

import app.exception.AppContext;

import app.feed.ToastHelper;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ResetUiFlagAction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastConsumer<T> implements Consumer {

   public ErrorToastConsumer(ValmeDexVideoAldaTroPageViewModel page) {
      this.page = page;
   }

   @Override
   public void accept(Object error) {
      // The error is cast to Throwable, so any other type throws ClassCastException; a true result
      // from the patch hook skips both the toolbar reset and the toast.
      if (!PatchProxy.applyVoidOneRefs((Throwable) error, this, ErrorToastConsumer.class, "1")) {
         this.page.getToolbarComponent().updateUi(ResetUiFlagAction.INSTANCE);
         ToastHelper toastHelper = ToastHelper.INSTANCE;
         String message = AppContext.getString(2131832048);
         Intrinsics.checkNotNullExpressionValue(message, "string(...)");
         toastHelper.showSuccessToast(message);
      }
   }

   public final ValmeDexVideoAldaTroPageViewModel page;
}
