/*
 * Click listener that dismisses the guide rule dialog's window. It does nothing when a patch
 * handles the click or getDialog returns null.
 */
package app.valmedex.ui;

import android.app.Dialog;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.PublishGuideRuleDialog;

public final class DismissGuideRuleListener implements View.OnClickListener {
    public final PublishGuideRuleDialog dialog;

    public DismissGuideRuleListener(PublishGuideRuleDialog publishGuideRuleDialog) {
        this.dialog = publishGuideRuleDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // The condition short-circuits, so getDialog is called only after the patch hook declines
        // the click.
        if (PatchProxy.applyVoidOneRefs(view, this, DismissGuideRuleListener.class, "1") || (dialog = this.dialog.getDialog()) == null) {
            return;
        }
        dialog.dismiss();
    }
}
