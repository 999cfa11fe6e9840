/*
 * Click listener that dismisses the ID show dialog's window. It does nothing when a patch handles
 * the click or no window exists.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.IDShowDialog;

public final class DismissIdShowDialogListener implements View.OnClickListener {
    public final IDShowDialog dialog;

    public DismissIdShowDialogListener(IDShowDialog iDShowDialog) {
        this.dialog = iDShowDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // The condition short-circuits, so getDialog is reached only if the patch hook returns
        // false.
        if (PatchProxy.applyVoidOneRefs(view, this, DismissIdShowDialogListener.class, "1") || (dialog = this.dialog.getDialog()) == null) {
            return;
        }
        dialog.dismiss();
    }
}
