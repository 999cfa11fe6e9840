/*
 * Click listener that dismisses the guide confirm dialog's window. It does nothing when a patch
 * handles the click or getDialog returns null.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;

public final class DismissGuideConfirmListener implements View.OnClickListener {
    public final PublishGuideConfirmDialog dialog;

    public DismissGuideConfirmListener(PublishGuideConfirmDialog publishGuideConfirmDialog) {
        this.dialog = publishGuideConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // The condition short-circuits, so getDialog is queried only when the patch hook did not
        // handle the click.
        if (PatchProxy.applyVoidOneRefs(view, this, DismissGuideConfirmListener.class, "1") || (dialog = this.dialog.getDialog()) == null) {
            return;
        }
        dialog.dismiss();
    }
}
