/*
 * Reward callback that logs each result. For a logged-in user it then toasts the card's title and
 * subtitle when a card is present, and refreshes the member info.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import app.toast2.ToastUtil;
import valmedex.model.CardInfo;
import app.bramevio.ValmeDexUserCenter;

public final class HintListener implements ValmeDexDailyRewardAction.RewardCallback {
    public final ValmeDexDailyRewardAction controller;

    public HintListener(ValmeDexDailyRewardAction controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(CardInfo hintInfo, boolean isDismiss) {
        if (PatchProxy.applyVoidObjectBoolean(HintListener.class, "1", this, hintInfo, isDismiss)) {
            return;
        }

        KLogger.f(this.controller.logTag, "hintInfo:" + hintInfo + " isDismiss:" + isDismiss);
        // Logging happens before this check, so results for logged-out users are still logged but
        // show nothing and leave member info unrefreshed.
        if (!QCurrentUser.ME.isLogined()) {
            return;
        }

        if (hintInfo != null) {
            ToastUtil.show(2131887150, hintInfo.getTitle() + " " + hintInfo.getSubtitle());
        }

        ValmeDexUserCenter.INSTANCE.refreshMemberInfo();
    }
}
