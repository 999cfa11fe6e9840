/*
 * Dismiss handler that passes its stored hint card to the reward callback only when the user is
 * logged in, and a null card otherwise. Either way it sets the dismissal flag, then notifies the
 * controller's listener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import valmedex.model.CardInfo;
import app.bramevio.LoginHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PopupCloseListener implements PopupInterface.OnDismissListener {

    public final ValmeDexDailyRewardAction.RewardCallback callback;
    public final CardInfo hint;
    public final ValmeDexDailyRewardAction controller;

    public PopupCloseListener(ValmeDexDailyRewardAction.RewardCallback callback, CardInfo hint, ValmeDexDailyRewardAction controller) {
        this.callback = callback;
        this.hint = hint;
        this.controller = controller;
    }

    @Override
    public final void onDismiss(Popup popup, int dismissType) {
        if (PatchProxy.applyVoidObjectInt(PopupCloseListener.class, "1", this, popup, dismissType)) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "<unused var>");
        // Login is checked when the popup closes, not when it was built, so logging in while it is
        // open makes the hint count.
        if (LoginHelper.INSTANCE.isLogined()) {
            this.callback.onResult(this.hint, true);
        } else {
            this.callback.onResult((CardInfo)null, true);
        }

        DialogAction.DialogActionListener listener = this.controller.getListener();
        if (listener != null) {
            listener.onDismiss();
        }

    }
}
