/*
 * Click handler that closes the window of a SuperCreatorActivatingDialog. When
 * PatchProxy.applyVoidOneRefs returns true the body is skipped; otherwise the Dialog from
 * getDialog is dismissed, and a null result does nothing.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.SuperCreatorActivatingDialog;

public final class ActivatingDialogDismissListener implements View.OnClickListener {
  public final SuperCreatorActivatingDialog dialog;

  public ActivatingDialogDismissListener(SuperCreatorActivatingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    if (PatchProxy.applyVoidOneRefs(v, this, ActivatingDialogDismissListener.class, "1")) {
      return;
    }
    Dialog dialog = this.dialog.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
