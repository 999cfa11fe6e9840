/*
 * Dismiss handler that does the same steps as the close handler: on popup close it passes a null
 * card with the dismissal flag set to the reward callback, then notifies the controller's
 * listener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import valmedex.model.CardInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDismissListener implements PopupInterface.OnDismissListener {

    public final ValmeDexDailyRewardAction.RewardCallback callback;
    public final ValmeDexDailyRewardAction controller;

    public ConfirmDismissListener(ValmeDexDailyRewardAction.RewardCallback callback, ValmeDexDailyRewardAction controller) {
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final void onDismiss(Popup popup, int dismissType) {
        // When PatchProxy reports the call as handled, nothing below runs.
        if (PatchProxy.applyVoidObjectInt(ConfirmDismissListener.class, "1", this, popup, dismissType)) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "<unused var>");
        this.callback.onResult((CardInfo) null, true);
        // The listener is optional; when the controller has none, only the callback above learns
        // of the close.
        DialogAction.DialogActionListener listener = this.controller.getListener();
        if (listener != null) {
            listener.onDismiss();
        }

    }
}
