/*
 * On click, runs the inspiration notify dialog's listener if set and then dismisses the dialog's
 * window if one exists.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.InspirationNotifyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyDialogConfirmListener implements View.OnClickListener {
    public final InspirationNotifyDialog dialog;

    public NotifyDialogConfirmListener(InspirationNotifyDialog inspirationNotifyDialog) {
        this.dialog = inspirationNotifyDialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, NotifyDialogConfirmListener.class, "1")) {
            return;
        }
        // The listener runs before the dismissal, which is the reverse of the confirm guide
        // listener's order.
        Function0<Unit> function0 = this.dialog.listener;
        if (function0 != null) {
            function0.invoke();
        }
        Dialog dialog = this.dialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
