package app.insets;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;

public final class DialogConfirmListener implements DialogViewCallback {
   public final mh2.g_2<Integer> emitter;
   public DialogConfirmListener(mh2.g_2<Integer> emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void onAction(KSDialog dialog, View view) {
      if (PatchProxy.applyVoidTwoRefs(dialog, view, this, DialogConfirmListener.class, "1")) {
         return;
      }

      zi2.l0_2.p(dialog, "<unused var>");
      zi2.l0_2.p(view, "<unused var>");
      // 1 means confirmed. PermissionRequestMapper treats any value other than 0 as permission to
      // make the system request.
      this.emitter.onNext(1);
   }
}
