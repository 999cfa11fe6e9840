/*
 * Dismiss handler for the credit dialog; it only forwards the close to the host action's listener
 * and involves no reward callback.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class CreditExpireDismissListener implements PopupInterface.OnDismissListener {

    public final CreditExpireAction hostAction;

    public CreditExpireDismissListener(CreditExpireAction hostAction) {
        this.hostAction = hostAction;
    }

    @Override
    public final void onDismiss(Popup popup, int dismissType) {
        if (PatchProxy.applyVoidObjectInt(CreditExpireDismissListener.class, "1", this, popup, dismissType)) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "<unused var>");
        // The listener is looked up at dismiss time, not stored, so a listener set on the action
        // after the dialog opened still gets onDismiss.
        DialogAction.DialogActionListener listener = this.hostAction.getListener();
        if (listener != null) {
            listener.onDismiss();
        }

    }
}
