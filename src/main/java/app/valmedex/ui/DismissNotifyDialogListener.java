/*
 * Click listener that dismisses the inspiration notify dialog's window. It does nothing when a
 * patch handles the click or getDialog returns null.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.InspirationNotifyDialog;

public final class DismissNotifyDialogListener implements View.OnClickListener {
    public final InspirationNotifyDialog dialog;

    public DismissNotifyDialogListener(InspirationNotifyDialog inspirationNotifyDialog) {
        this.dialog = inspirationNotifyDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // The condition short-circuits, so getDialog is called only when the patch hook did not
        // consume the click.
        if (PatchProxy.applyVoidOneRefs(view, this, DismissNotifyDialogListener.class, "1") || (dialog = this.dialog.getDialog()) == null) {
            return;
        }
        dialog.dismiss();
    }
}
