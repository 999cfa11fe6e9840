/*
 * Positive-button callback for a KSDialog that pushes 1 into the Rx emitter it was given.
 * PermissionRequestMapper reads any value other than 0 as a request to run the system permission
 * prompt.
 */
package app.insets;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;

public final class DialogConfirmListener implements DialogViewCallback {
   public final io.reactivex.Emitter<Integer> emitter;
   public DialogConfirmListener(io.reactivex.Emitter<Integer> emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void onAction(KSDialog dialog, View view) {
      if (PatchProxy.applyVoidTwoRefs(dialog, view, this, DialogConfirmListener.class, "1")) {
         return;
      }

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "<unused var>");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<unused var>");
      // Only onNext is called. The emitter is neither completed nor errored here.
      this.emitter.onNext(1);
   }
}
