/*
 * Image-fetch callback used by UltraVipAction. Once the drawable arrives it shows a cancelable
 * dialog in the current activity, with the image sized to the screen width. Tapping the image
 * closes the dialog and calls the ConfirmCallback's onConfirm, after a login step when the user is
 * not logged in, and a dismiss of the dialog calls onCancel.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.fresco.wrapper.ImageCallback;

import app.bramevio.LoginHelper;
import app.helper.ResUtils;
import util.DimensionUtils;
import util.ViewFinder;
import com.kwai.library.widget.popup.dialog.KSDialog;

public final class ImagePopupCallback implements ImageCallback {

    /**
     * Receives the outcome of the popup; this class keeps no other state.
     */
    public final UltraVipAction.ConfirmCallback callback;

    @Override
    public void onCompleted(final Drawable drawable) {
        if (PatchProxy.applyVoidOneRefs(drawable, this, ImagePopupCallback.class, "1")) {
            return;
        }
        ImageCallback.super.onCompleted(drawable);
        // A null drawable builds no dialog, so neither callback method is called.
        if (drawable != null) {
            final Activity activity = ActivityContext.getInstance().getCurrentActivity();
            KSDialog.Builder builder = new KSDialog.Builder(activity);
            builder.setDialogOption(KwaiDialogOption.DEFAULT);
            builder.setCancelable(true);
            // onCancel is called for every dismiss reason, since the reason is not checked.
            builder.setOnDismissListener(new PopupInterface.OnDismissListener() {
                @Override
                public final void onDismiss(Popup popup, int reason) {
                    if (PatchProxy.applyVoidObjectInt(getClass(), "1", this, popup, reason)) {
                        return;
                    }
                    callback.onCancel();
                }
            });
            builder.setBackground(new ColorDrawable(ResUtils.getColor(2131104962)));
            builder.setViewBinder(new PopupInterface.ViewBinder(2131559048) {
                @Override
                public void onBindView(final Popup popup, View view) {
                    if (PatchProxy.applyVoidTwoRefs(popup, view, this, getClass(), "1")) {
                        return;
                    }
                    View bindWidget = ViewFinder.bindWidget(view, R.id.valmedex_reward_main_image);
                    KwaiImageView kwaiImageView = (KwaiImageView) bindWidget;
                    ViewGroup.LayoutParams layoutParams = kwaiImageView.getLayoutParams();
                    Activity activity2 = activity;
                    Drawable drawable2 = drawable;
                    // the image takes 74% of the screen width and keeps its own aspect ratio
                    layoutParams.width = (int) (DimensionUtils.getScreenWidth(activity2) * 0.74f);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The ratio is width over height, so a 600 by 300 drawable gives 2.0.
                    kwaiImageView.setAspectRatio(((float) drawable2.getIntrinsicWidth()) / drawable2.getIntrinsicHeight());
                    kwaiImageView.setImageDrawable(drawable2);
                    // The changed params are assigned back so that the new width takes effect on
                    // the view.
                    kwaiImageView.setLayoutParams(layoutParams);
                    final Activity activity3 = activity;
                    kwaiImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
                                return;
                            }
                            // The popup is closed before any confirm work starts, including before
                            // a login screen opens.
                            popup.dismiss();
                            LoginHelper loginHelper = LoginHelper.INSTANCE;
                            // A logged-in user gets onConfirm at once; otherwise the return below
                            // keeps onConfirm from running before the login flow calls back.
                            if (!loginHelper.isLogined()) {
                                // the confirm action runs once the user has logged in
                                loginHelper.loginWithSource(activity3, "ANNOUNCEMENT_POPUP", new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (PatchProxy.applyVoid(this, getClass(), "1")) {
                                            return;
                                        }
                                        callback.onConfirm();
                                    }
                                });
                                return;
                            }
                            callback.onConfirm();
                        }
                    });
                }
            });
            builder.show();
        }
    }

    public ImagePopupCallback(UltraVipAction.ConfirmCallback confirmCallback) {
        this.callback = confirmCallback;
    }
}
