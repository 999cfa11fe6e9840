/*
 * Dismiss listener for ImagePopupAction's dialog: whatever the popup or reason, it reports
 * onDismiss to the action's listener, or does nothing if that listener is null.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

public final class DismissListener implements PopupInterface.OnDismissListener {
    public final ImagePopupAction action;

    public DismissListener(ImagePopupAction imagePopupAction) {
        this.action = imagePopupAction;
    }

    @Override
    public final void onDismiss(Popup popup, int reason) {
        if (PatchProxy.applyVoidObjectInt(DismissListener.class, "1", this, popup, reason)) {
            return;
        }
        // The listener is read at dismiss time, not when this object is built.
        DialogAction.DialogActionListener listener = this.action.getListener();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
