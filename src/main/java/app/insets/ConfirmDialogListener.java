/*
 * Dialog action callback that runs the confirm function passed in and then dismisses the dialog
 * that reported the action; onConfirm is called without a null check, so it must not be null.
 */
package app.insets;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;
import kotlin.Unit;

public final class ConfirmDialogListener implements DialogViewCallback {
    public ConfirmDialogListener(kotlin.jvm.functions.Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (!PatchProxy.applyVoidTwoRefs(dialog, view, this, ConfirmDialogListener.class, "1")) {
            // The callback runs before dismiss, so it still sees the dialog open.
            this.onConfirm.invoke();
            dialog.dismiss();
        }
    }

    public final kotlin.jvm.functions.Function0<Unit> onConfirm;
}
