/*
 * Shows the fetched incentive image in a dialog and routes its buttons back to
 * IncentiveImageAction. onCompleted builds a non-cancelable KSDialog on the current activity. Its
 * view callback, IncentivePopupDelegate, sizes the main image and attaches the confirm and cancel
 * listeners. Confirm dismisses the popup and calls taskCenterJump, which opens the task center and
 * reports onConfirm; cancel dismisses and reports onDismiss. Every listener holds the same action,
 * so every outcome reaches that action's DialogActionListener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.exception.AppContext;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.fresco.wrapper.ImageCallback;

import com.kwai.library.widget.popup.dialog.KSDialog;

import util.DimensionUtils;
import util.ViewFinder;

public final class IncentiveImageCallback implements ImageCallback {

    /**
     * Held so that the popup and both button listeners can call back into this action and its
     * listener.
     */
    public final IncentiveImageAction action;

    public IncentiveImageCallback(IncentiveImageAction action) {
        this.action = action;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        if (PatchProxy.applyVoidOneRefs(drawable, this, IncentiveImageCallback.class, "1")) {
            return;
        }
        // If the drawable is null, no dialog is shown and no listener call is made here, even
        // though the action has already reported onStart.
        ImageCallback.super.onCompleted(drawable);
        if (drawable != null) {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            KSDialog.Builder builder = new KSDialog.Builder(activity);
            builder.setDialogOption(KwaiDialogOption.DEFAULT);
            // The dialog cannot be cancelled, so the two buttons bound in onBindView are the exits
            // set up here.
            builder.setCancelable(false);
            builder.setBackground(new ColorDrawable(AppContext.getColor(2131104957)));
            builder.setViewCallback(new IncentivePopupDelegate(activity, drawable, action, 2131558900));
            builder.show();
        }
    }

    /**
     * Binds the popup view: it lays out the image from the drawable it carries and attaches click
     * listeners that share the popup and action.
     */
    public static final class IncentivePopupDelegate extends PopupInterface.LayoutCallback {

        public final Activity activity;

        public final Drawable drawable;
        public final IncentiveImageAction action;

        public IncentivePopupDelegate(Activity activity, Drawable drawable, IncentiveImageAction action, int contentViewId) {
            super(contentViewId);
            this.activity = activity;
            this.drawable = drawable;
            this.action = action;
        }

        @Override
        public void onBindView(Popup popup, View view) {
            if (PatchProxy.applyVoidTwoRefs(popup, view, this, IncentivePopupDelegate.class, "1")) {
                return;
            }
            final var mainImgView = (KwaiImageView) ViewFinder.find(view, R.id.incentive_main_img);
            final var confirmView = (View) ViewFinder.find(view, R.id.incentive_point_confirm);
            final var cancelView = (View) ViewFinder.find(view, R.id.incentive_point_cancel);

            // The image width is 67.6% of the screen width. For example, a 1080 px screen gives
            // (int) 730.08 = 730 px; the height then comes from the aspect ratio below.
            int width = (int) (DimensionUtils.getScreenWidth(activity) * 0.676f);
            ViewGroup.LayoutParams layoutParams = mainImgView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The ratio is intrinsic width over height, and 1f forces float division. For example,
            // 600x900 gives about 0.667, so a 730 px wide view is about 1095 px tall.
            mainImgView.setAspectRatio(1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
            mainImgView.setImageDrawable(drawable);
            // The layout params are applied after the ratio and the drawable, so the WRAP_CONTENT
            // height is resolved against the ratio set above.
            mainImgView.setLayoutParams(layoutParams);

            confirmView.setOnClickListener(new ConfirmClickListener(popup, action));
            cancelView.setOnClickListener(new CancelClickListener(popup, action));
        }

        public static final class ConfirmClickListener implements View.OnClickListener {

            public final Popup popup;
            public final IncentiveImageAction action;

            public ConfirmClickListener(Popup popup, IncentiveImageAction action) {
                this.popup = popup;
                this.action = action;
            }

            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, ConfirmClickListener.class, "1")) {
                    return;
                }
                // Dismissing comes first. taskCenterJump then does the jump and the onConfirm
                // report, and does nothing without a current activity.
                popup.dismiss();
                action.taskCenterJump();
            }
        }

        public static final class CancelClickListener implements View.OnClickListener {

            public final Popup popup;
            public final IncentiveImageAction action;

            public CancelClickListener(Popup popup, IncentiveImageAction action) {
                this.popup = popup;
                this.action = action;
            }

            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, CancelClickListener.class, "1")) {
                    return;
                }
                // Cancel reports onDismiss rather than onSkip, because onStart was already
                // reported when the fetch began.
                popup.dismiss();
                DialogAction.DialogActionListener listener = action.getListener();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        }
    }
}
