/*
 * Binds the reward image popup, which has two actions. Tapping the image dismisses the popup; a
 * logged-in user's callback gets the stored hint, while a logged-out user is sent to login, after
 * which the controller fetches the pay reward again with the same callback. Tapping the close view
 * also dismisses the popup and hands over the hint, but reports onDismiss instead of onConfirm.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import util.DimensionUtils;
import util.ViewFinder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import valmedex.model.CardInfo;
import app.bramevio.LoginHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RewardImageBinder extends PopupInterface.ViewBinder {

    public final Activity activity;
    public final Drawable drawable;
    public final ValmeDexDailyRewardAction.RewardCallback callback;
    /**
     * The close tap always forwards this card, while the image tap forwards it only when the user
     * is logged in.
     */
    public final CardInfo hint;
    public final ValmeDexDailyRewardAction controller;

    public RewardImageBinder(Activity activity, Drawable drawable, ValmeDexDailyRewardAction.RewardCallback callback, CardInfo hint, ValmeDexDailyRewardAction controller, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
        this.drawable = drawable;
        this.callback = callback;
        this.hint = hint;
        this.controller = controller;
    }

    @Override
    public void bindView(final Popup popup, View view) {
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, RewardImageBinder.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(view, "view");
        View imageResult = ViewFinder.find(view, R.id.valmedex_reward_main_image);
        Intrinsics.checkNotNullExpressionValue(imageResult, "bindWidget(...)");
        KwaiImageView imageView = (KwaiImageView) imageResult;
        View closeTextView = ViewFinder.find(view, R.id.valmedex_reward_close);
        Intrinsics.checkNotNullExpressionValue(closeTextView, "bindWidget(...)");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image takes 74% of the screen width; for example, 1080 px gives 799 px. A height of
        layoutParams.width = (int)((float)DimensionUtils.getScreenWidth(this.activity) * 0.74F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Intrinsic width over height keeps the drawable's proportions at the new width; for
        // example, 500 by 250 gives 2.0.
        imageView.setAspectRatio((float)this.drawable.getIntrinsicWidth() / (float)this.drawable.getIntrinsicHeight());
        imageView.setImageDrawable(this.drawable);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (PatchProxy.applyVoidOneRefs(it, this, this.getClass(), "1")) {
                    return;
                }
                popup.dismiss();
                LoginHelper loginHelper = LoginHelper.INSTANCE;
                // Login state is read at tap time; on this path a logged-out user never receives
                // the hint.
                if (!loginHelper.isLogined()) {
                    final Activity activity = RewardImageBinder.this.activity;
                    // After login, fetch the reward again
                    Runnable afterLogin = new Runnable() {
                        @Override
                        public final void run() {
                            if (PatchProxy.applyVoid(this, this.getClass(), "1")) {
                                return;
                            }
                            // This runnable is handed to requireLogin to run after login. The
                            // activity is captured in a final local, so the runnable uses the same
                            // activity the popup was shown in.
                            RewardImageBinder.this.controller.fetchPayReward(activity, false, true, RewardImageBinder.this.callback);
                        }
                    };
                    loginHelper.requireLogin(activity, afterLogin);
                } else {
                    RewardImageBinder.this.callback.onResult(RewardImageBinder.this.hint, false);
                }

                // onConfirm is reported in both branches, whatever the login state.
                DialogAction.DialogActionListener listener = RewardImageBinder.this.controller.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }

            }
        });
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (PatchProxy.applyVoidOneRefs(it, this, this.getClass(), "1")) {
                    return;
                }

                popup.dismiss();
                // The close tap passes the hint, with the dismissal flag false, whatever the login
                // state; PopupCloseListener, by contrast, drops the hint for logged-out users.
                RewardImageBinder.this.callback.onResult(RewardImageBinder.this.hint, false);
                DialogAction.DialogActionListener listener = RewardImageBinder.this.controller.getListener();
                if (listener != null) {
                    // This path reports onDismiss, not onConfirm, so the listener can tell a close
                    // from an image tap.
                    listener.onDismiss();
                }

            }
        });
    }
}
