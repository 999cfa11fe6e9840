/*
 * Binds the plain reward popup: it writes the amount divided by 100 into the count text. The
 * reward button dismisses the popup, hands the callback a null card without the dismissal flag,
 * then reports onConfirm to the controller's listener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import util.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import valmedex.model.CardInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RewardBinder extends PopupInterface.ViewBinder {

    public final long amount;
    public final ValmeDexDailyRewardAction.RewardCallback callback;
    public final ValmeDexDailyRewardAction controller;

    public RewardBinder(long amount, ValmeDexDailyRewardAction.RewardCallback callback, ValmeDexDailyRewardAction controller, int layoutRes) {
        super(layoutRes);
        this.amount = amount;
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public void bindView(final Popup popup, View view) {
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, RewardBinder.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(view, "view");
        // ViewFinder results are checked non-null, so a layout missing either id fails here with
        // an exception instead of later.
        View buttonResult = ViewFinder.find(view, R.id.valmedex_reward_btn);
        Intrinsics.checkNotNullExpressionValue(buttonResult, "bindWidget(...)");
        Button button = (Button) buttonResult;
        View countResult = ViewFinder.find(view, R.id.reward_count);
        Intrinsics.checkNotNullExpressionValue(countResult, "bindWidget(...)");
        TextView tvRewardCount = (TextView) countResult;
        // The long quotient is cast to int before display; an amount of 1234 shows 12, and a
        // quotient above Integer.MAX_VALUE would wrap.
        tvRewardCount.setText(String.valueOf((int)(this.amount / (long)100)));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (PatchProxy.applyVoidOneRefs(it, this, this.getClass(), "1")) {
                    return;
                }
                popup.dismiss();
                // The false flag marks an explicit tap, unlike the dismiss listeners, which pass
                // true.
                RewardBinder.this.callback.onResult((CardInfo)null, false);
                DialogAction.DialogActionListener listener = RewardBinder.this.controller.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

    }

}
