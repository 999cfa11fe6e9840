/*
 * Builds the incentive popup view: it sizes the main image to a share of the screen width with the
 * drawable's own aspect ratio, shows the amount divided by 100, and wires the confirm button. A
 * confirm tap dismisses the popup, tells the controller's listener onConfirm, then gives the
 * reward callback a null card without the dismissal flag.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import util.DimensionUtils;
import util.ViewFinder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import valmedex.model.CardInfo;
import device.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class IncentiveBinder extends PopupInterface.ViewBinder {

    public final Activity activity;
    public final Drawable drawable;
    /**
     * Raw amount; only amount / 100 is displayed.
     */
    public final long amount;
    public final ValmeDexDailyRewardAction controller;
    public final ValmeDexDailyRewardAction.RewardCallback callback;

    public IncentiveBinder(Activity activity, Drawable drawable, long amount, ValmeDexDailyRewardAction controller, ValmeDexDailyRewardAction.RewardCallback callback, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
        this.drawable = drawable;
        this.amount = amount;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void bindView(final Popup popup, View view) {
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, IncentiveBinder.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(view, "view");
        View imageResult = ViewFinder.find(view, R.id.incentive_main_img);
        Intrinsics.checkNotNullExpressionValue(imageResult, "bindWidget(...)");
        KwaiImageView imageView = (KwaiImageView) imageResult;
        View pointResult = ViewFinder.find(view, R.id.incentive_point_tv);
        Intrinsics.checkNotNullExpressionValue(pointResult, "bindWidget(...)");
        TextView pointTextView = (TextView) pointResult;
        View confirmResult = ViewFinder.find(view, R.id.incentive_point_confirm);
        Intrinsics.checkNotNullExpressionValue(confirmResult, "bindWidget(...)");
        TextView confirmTextView = (TextView) confirmResult;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Korean gets a fixed 14 sp confirm label, since setTextSize with a plain float is in sp;
        // other languages keep the size the view already had.
        if (Intrinsics.areEqual(DeviceUtils.getLanguage(), "ko")) {
            confirmTextView.setTextSize(14.0F);
        }

        // The width is 67.6% of the screen: 1080 px gives 730 px after truncation.
        layoutParams.width = (int)((float)DimensionUtils.getScreenWidth(this.activity) * 0.676F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The ratio is intrinsic width over height; for example, a 600 by 400 drawable gives 1.5.
        imageView.setAspectRatio((float)this.drawable.getIntrinsicWidth() / (float)this.drawable.getIntrinsicHeight());
        imageView.setImageDrawable(this.drawable);
        imageView.setLayoutParams(layoutParams);
        // Long division truncates: an amount of 350 shows as 3.
        pointTextView.setText(String.valueOf(this.amount / (long)100));
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (PatchProxy.applyVoidOneRefs(it, this, this.getClass(), "1")) {
                    return;
                }
                // The order here is dismiss, then onConfirm, then the callback; RewardBinder calls
                // the callback before onConfirm, so code relying on this order must not assume the
                // two binders match.
                popup.dismiss();

                DialogAction.DialogActionListener listener = IncentiveBinder.this.controller.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }

                IncentiveBinder.this.callback.onResult((CardInfo)null, false);
            }
        });
    }
}
