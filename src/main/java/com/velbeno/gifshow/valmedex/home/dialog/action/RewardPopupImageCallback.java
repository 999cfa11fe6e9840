/*
 * Shows an image popup once its drawable has loaded, and routes the user's choice to an
 * UltraVipTipCallback. onCompleted builds a cancelable KSDialog on the current activity. The
 * dialog's layout callback, RewardPopupContent, sizes the image to the screen and wires the close
 * view and the image. A cancel or a tap on the close view reports onCancel. Tapping the image
 * dismisses the popup and reports onConfirm, either at once when the user is logged in or through
 * a ConfirmRunnable passed to requireLogin otherwise.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.fresco.wrapper.ImageCallback;

import app.exception.AppContext;
import com.kwai.library.widget.popup.dialog.KSDialog;
import kotlin.jvm.internal.Intrinsics;
import app.bramevio.LoginHelper;
import util.DimensionUtils;
import util.ViewFinder;

public final class RewardPopupImageCallback implements ImageCallback {
    /**
     * The same callback instance is passed to every nested class and receives onCancel or
     * onConfirm from the popup.
     */
    public final UltraVipTipAction.UltraVipTipCallback callback;

    public RewardPopupImageCallback(UltraVipTipAction.UltraVipTipCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        if (!PatchProxy.applyVoidOneRefs(drawable, this, RewardPopupImageCallback.class, "1")) {
            ImageCallback.super.onCompleted(drawable);
            if (drawable != null) {
                // The builder uses whatever activity is current when the image finishes loading.
                Activity c = ActivityContext.getInstance().getCurrentActivity();
                KSDialog.Builder dialogBuilder = new KSDialog.Builder(c);
                dialogBuilder.setDialogOption(KwaiDialogOption.DEFAULT);
                dialogBuilder.setCancelable(true);
                // Because the dialog is cancelable, a cancel from the popup is forwarded by
                // CancelListener to onCancel.
                dialogBuilder.setOnCancelListener(new CancelListener(this.callback));
                dialogBuilder.setBackground(new ColorDrawable(AppContext.getColor(2131104960)));
                // The layout id goes to LayoutCallback, and RewardPopupContent fills that layout
                // with the loaded drawable once its view has been created.
                dialogBuilder.setOnViewStateCallback(new RewardPopupContent(c, drawable, this.callback, 2131559052));
                dialogBuilder.show();
            }
        }
    }

    /**
     * Forwards a popup cancel to onCancel; the popup and the int argument are not used beyond the
     * null check.
     */
    public static final class CancelListener implements PopupInterface.OnCancelListener {
        public final UltraVipTipAction.UltraVipTipCallback callback;

        public CancelListener(UltraVipTipAction.UltraVipTipCallback callback2) {
            this.callback = callback2;
        }

        @Override
        public final void onCancel(Popup popup, int i) {
            if (!PatchProxy.applyVoidObjectInt(CancelListener.class, "1", this, popup, i)) {
                Intrinsics.checkNotNullParameter(popup, "<unused var>");
                this.callback.onCancel();
            }
        }
    }

    /**
     * Holds what onViewCreated needs: the activity for screen width and login, the loaded
     * drawable, and the shared callback.
     */
    public static final class RewardPopupContent extends PopupInterface.LayoutCallback {
        public final Activity activity;
        public final Drawable drawable;
        public final UltraVipTipAction.UltraVipTipCallback callback;

        public RewardPopupContent(Activity activity2, Drawable drawable2, UltraVipTipAction.UltraVipTipCallback callback2, int i) {
            super(i);
            this.activity = activity2;
            this.drawable = drawable2;
            this.callback = callback2;
        }

        @Override
        public void onViewCreated(Popup popup, View view) {
            if (!PatchProxy.applyVoidTwoRefs(popup, view, this, RewardPopupContent.class, "1")) {
                Intrinsics.checkNotNullParameter(popup, "popup");
                Intrinsics.checkNotNullParameter(view, "view");
                // bindWidget results are cast and used directly, so the layout must contain both
                // ids.
                View mainImage = ViewFinder.bindWidget(view, R.id.valmedex_reward_main_image);
                Intrinsics.checkNotNullExpressionValue(mainImage, "bindWidget(...)");
                KwaiImageView kwaiImageView = (KwaiImageView) mainImage;
                // The close view dismisses the popup and reports a cancel to the callback.
                View closeView = ViewFinder.bindWidget(view, R.id.valmedex_reward_close);
                Intrinsics.checkNotNullExpressionValue(closeView, "bindWidget(...)");
                closeView.setOnClickListener(v -> {
                    popup.dismiss();
                    this.callback.onCancel();
                });
                ViewGroup.LayoutParams layoutParams = kwaiImageView.getLayoutParams();
                // Image width is 74% of the screen width, truncated to an int: a 1080 px screen
                // gives 799 px (1080 × 0.74 = 799.2). The height wraps its content.
                layoutParams.width = (int) (((float) DimensionUtils.getScreenWidth(this.activity)) * 0.74f);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Aspect ratio is intrinsic width over intrinsic height; for example, a 600 × 800
                // drawable gives 0.75.
                kwaiImageView.setAspectRatio(((float) this.drawable.getIntrinsicWidth()) / ((float) this.drawable.getIntrinsicHeight()));
                kwaiImageView.setImageDrawable(this.drawable);
                kwaiImageView.setLayoutParams(layoutParams);
                kwaiImageView.setOnClickListener(new RewardImageClickListener(popup, this.activity, this.callback));
            }
        }

        public static final class RewardImageClickListener implements View.OnClickListener {
            public final Popup popup;
            public final Activity activity;
            public final UltraVipTipAction.UltraVipTipCallback callback;

            public RewardImageClickListener(Popup popup2, Activity activity2, UltraVipTipAction.UltraVipTipCallback callback2) {
                this.popup = popup2;
                this.activity = activity2;
                this.callback = callback2;
            }

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.applyVoidOneRefs(view, this, RewardImageClickListener.class, "1")) {
                    this.popup.dismiss();
                    LoginHelper loginHelper = LoginHelper.INSTANCE;
                    if (!loginHelper.isLogined()) {
                        Activity activity2 = this.activity;
                        // Throws if the activity stored at construction is null.
                        Intrinsics.checkNotNull(activity2);
                        loginHelper.requireLogin(activity2, new ConfirmRunnable(this.callback));
                    } else {
                        this.callback.onConfirm();
                    }
                }
            }

            /**
             * Wraps onConfirm so that requireLogin decides when it runs.
             */
            public static final class ConfirmRunnable implements Runnable {
                public final UltraVipTipAction.UltraVipTipCallback callback;

                public ConfirmRunnable(UltraVipTipAction.UltraVipTipCallback callback2) {
                    this.callback = callback2;
                }

                @Override
                public final void run() {
                    if (!PatchProxy.applyVoid(this, ConfirmRunnable.class, "1")) {
                        this.callback.onConfirm();
                    }
                }
            }
        }
    }
}
