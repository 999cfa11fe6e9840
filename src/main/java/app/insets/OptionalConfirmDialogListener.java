package app.insets;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;
import zh2.b2_2;

/**
 * Same as ConfirmDialogListener, except a null onConfirm is skipped and the dialog is still
 * dismissed.
 */
public final class OptionalConfirmDialogListener implements DialogViewCallback {
    public OptionalConfirmDialogListener(yi2.a_2<b2_2> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (!PatchProxy.applyVoidTwoRefs(dialog, view, this, OptionalConfirmDialogListener.class, "1")) {
            yi2.a_2<b2_2> action = this.onConfirm;
            if (action != null) {
                action.invoke();
            }

            dialog.dismiss();
        }
    }

    public final yi2.a_2<b2_2> onConfirm;
}
