/*
 * Passes a cancel of the image dialog on to the owning ImageDialogAction's listener as onDismiss.
 * The popup and the cancel code are ignored, and nothing happens when the action has no listener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

public final class ImageDialogCancelListener implements PopupInterface.OnCancelListener {
    public final ImageDialogAction owner;

    public ImageDialogCancelListener(ImageDialogAction imageDialogAction) {
        this.owner = imageDialogAction;
    }

    @Override
    public final void onCancel(Popup popup, int i) {
        if (!PatchProxy.applyVoidObjectInt(ImageDialogCancelListener.class, "1", this, popup, i)) {
            DialogAction.DialogActionListener listener = this.owner.getListener();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
