/*
 * On click, dismisses the guide confirm dialog's window if there is one and then runs its confirm
 * callback if set.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideConfirmListener implements View.OnClickListener {
    public final PublishGuideConfirmDialog dialog;

    public GuideConfirmListener(PublishGuideConfirmDialog publishGuideConfirmDialog) {
        this.dialog = publishGuideConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, GuideConfirmListener.class, "1")) {
            return;
        }
        Dialog dialog = this.dialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // The callback runs after the dismissal, and it still runs when getDialog returned null.
        Function0<Unit> function0 = this.dialog.confirmCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
