/*
 * Shows a loaded drawable as a tappable image in a cancelable dialog and reports the user's choice
 * to an UltraVipAction.DialogCallback. onCompleted builds the dialog. RewardImageBinder sizes the
 * inflated image and wires the click, and RewardPopupCancelListener maps a cancel to onCancel. The
 * same callback instance is passed down through the binder, the click listener and
 * ConfirmRunnable, so a tap ends in onConfirm, either at once or after login.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import util.DimensionUtils;
import util.ViewFinder;

import app.exception.AppContext;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.fresco.wrapper.ImageCallback;

import java.util.Objects;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.bramevio.LoginHelper;

public final class RewardImageCallback implements ImageCallback {

    public final UltraVipAction.DialogCallback callback;

    public RewardImageCallback(UltraVipAction.DialogCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        if (!PatchProxy.applyVoidOneRefs(drawable, this, RewardImageCallback.class, "1")) {
            ImageCallback.super.onCompleted(drawable);
            // A null drawable means no dialog, and the callback is never invoked.
            if (drawable != null) {
                // The activity current at completion time hosts the dialog and is also used by the
                // binder to measure the screen width.
                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                KSDialog.Builder dialog = new KSDialog.Builder(activity);
                dialog.setDialogOption(KwaiDialogOption.DEFAULT);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(new RewardPopupCancelListener(this.callback));
                dialog.setBackground(new ColorDrawable(AppContext.getColor(2131104960)));
                // The layout id goes to the InflateCallback superclass, and onViewCreated then
                // looks up the image inside that layout.
                dialog.setOnViewStateCallback(new RewardImageBinder(activity, drawable, this.callback, 2131559053));
                dialog.show();
            }
        }
    }

    /**
     * Carries the drawable, the activity and the callback from onCompleted into the view-created
     * step.
     */
    public static final class RewardImageBinder extends PopupInterface.InflateCallback {
        public final Drawable $drawable;
        public final Activity $activity;
        public final UltraVipAction.DialogCallback $callback;

        public RewardImageBinder(Activity activity, Drawable $drawable2, UltraVipAction.DialogCallback $callback2, int id) {
            super(id);
            this.$activity = activity;
            this.$drawable = $drawable2;
            this.$callback = $callback2;
        }

        @Override
        public void onViewCreated(Popup popup, View view) {
            if (!PatchProxy.applyVoidTwoRefs(popup, view, this, RewardImageBinder.class, "1")) {
                // The cast assumes the view with this id is a KwaiImageView.
                View bindWidget = ViewFinder.bindWidget(view, R.id.valmedex_reward_main_image);
                KwaiImageView image = (KwaiImageView) bindWidget;
                ViewGroup.LayoutParams lp = image.getLayoutParams();
                // The width is 74% of the screen width, truncated by the int cast. For a 1080 px
                // screen that is 799.2, so 799.
                lp.width = (int) (((float) DimensionUtils.getScreenWidth(this.$activity)) * 0.74f);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The aspect ratio is intrinsic width over height, so a 600x800 image gives 0.75,
                // and with height set to WRAP_CONTENT the view height follows its width.
                image.setAspectRatio(((float) this.$drawable.getIntrinsicWidth()) / ((float) this.$drawable.getIntrinsicHeight()));
                image.setImageDrawable(this.$drawable);
                // lp was changed in place, and setting it again applies the new size.
                image.setLayoutParams(lp);
                image.setOnClickListener(new ImageClickListener(popup, this.$activity, this.$callback));
            }
        }

        public static final class ImageClickListener implements View.OnClickListener {
            public final Popup $popup;
            public final Activity $activity;
            public final UltraVipAction.DialogCallback $callback;

            public ImageClickListener(Popup popup, Activity activity, UltraVipAction.DialogCallback dialogCallback) {
                this.$popup = popup;
                this.$activity = activity;
                this.$callback = dialogCallback;
            }

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.applyVoidOneRefs(view, this, ImageClickListener.class, "1")) {
                    // The popup closes before the login check, so it is gone whether or not a
                    // login screen follows.
                    this.$popup.dismiss();
                    LoginHelper loginHelper = LoginHelper.INSTANCE;
                    // The return below keeps onConfirm from also running right away for a
                    // logged-out user.
                    if (!loginHelper.isLogined()) {
                        Activity activity = this.$activity;
                        // This throws a NullPointerException when no activity was captured, before
                        // login is requested.
                        Objects.requireNonNull(activity);
                        // Confirm only after the user has logged in
                        loginHelper.requireLogin(activity, new ConfirmRunnable(this.$callback));
                        return;
                    }
                    this.$callback.onConfirm();
                }
            }

            /**
             * Defers onConfirm until requireLogin runs this runnable.
             */
            public static final class ConfirmRunnable implements Runnable {
                public final UltraVipAction.DialogCallback $callback;

                public ConfirmRunnable(UltraVipAction.DialogCallback dialogCallback) {
                    this.$callback = dialogCallback;
                }

                @Override
                public final void run() {
                    if (!PatchProxy.applyVoid(this, ConfirmRunnable.class, "1")) {
                        this.$callback.onConfirm();
                    }
                }
            }
        }
    }

    /**
     * Maps a dialog cancel to the callback's onCancel. A tap on the image only dismisses the popup
     * and reports onConfirm.
     */
    public static final class RewardPopupCancelListener implements PopupInterface.OnCancelListener {
        public final UltraVipAction.DialogCallback $callback;

        public RewardPopupCancelListener(UltraVipAction.DialogCallback dialogCallback) {
            this.$callback = dialogCallback;
        }

        @Override
        public final void onCancel(Popup popup, int i) {
            if (!PatchProxy.applyVoidObjectInt(RewardPopupCancelListener.class, "1", this, popup, i)) {
                this.$callback.onCancel();
            }
        }
    }
}
