/*
 * When its popup closes, this handler reports an empty result, flagged as a dismissal, to the
 * reward callback. It then tells the owning action's listener, if there is one, that the dialog
 * was dismissed.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import valmedex.model.CardInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CloseDismissListener implements PopupInterface.OnDismissListener {

    public final ValmeDexDailyRewardAction.RewardCallback closeCallback;
    public final ValmeDexDailyRewardAction controller;

    public CloseDismissListener(ValmeDexDailyRewardAction.RewardCallback closeCallback, ValmeDexDailyRewardAction controller) {
        this.closeCallback = closeCallback;
        this.controller = controller;
    }

    @Override
    public final void onDismiss(Popup popup, int dismissType) {
        if (PatchProxy.applyVoidObjectInt(CloseDismissListener.class, "1", this, popup, dismissType)) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "<unused var>");
        // The callback always runs first and gets a null card, so it learns of the close with no
        // hint to show.
        this.closeCallback.onResult((CardInfo) null, true);
        DialogAction.DialogActionListener listener = this.controller.getListener();
        if (listener != null) {
            listener.onDismiss();
        }

    }
}
