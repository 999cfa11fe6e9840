/*
 * Dialog action callback that runs onConfirm when one was given and then dismisses the dialog;
 * passing null makes the button a plain dismiss.
 */
package app.insets;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;
import kotlin.Unit;

public final class OptionalConfirmDialogListener implements DialogViewCallback {
    public OptionalConfirmDialogListener(kotlin.jvm.functions.Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (!PatchProxy.applyVoidTwoRefs(dialog, view, this, OptionalConfirmDialogListener.class, "1")) {
            kotlin.jvm.functions.Function0<Unit> action = this.onConfirm;
            // The null check lets callers pass no action at all, unlike ConfirmDialogListener.
            if (action != null) {
                action.invoke();
            }

            dialog.dismiss();
        }
    }

    public final kotlin.jvm.functions.Function0<Unit> onConfirm;
}
