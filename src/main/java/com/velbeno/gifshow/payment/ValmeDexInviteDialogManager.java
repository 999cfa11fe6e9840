/*
 * Shows the centered invitation-plan popup, whose heading, body text, highlighted credit wording
 * and button label depend on an alert type. It also gates the join-plan prompt on a stored
 * campaign status and the time it was last shown. maybeShowJoinPlan reads key-value storage and
 * then calls through showAlert and showAlertWithDefaults to showAlertDialog. showAlertDialog
 * builds a KSDialog and fills in its view inside a content binder. That binder attaches
 * InviteSubmitClickListener to the submit button and InviteCloseClickListener to the close icon,
 * and both hold the same popup. isVipUser reads the stored VIP type string on its own.
 */
package com.velbeno.gifshow.payment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exception.AppContext;
import app.evmero.report.EvmeroLogger;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;



import java.text.SimpleDateFormat;


import kotlin.text.StringsKt;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.context.AppContextHolder;

import valmedex.TextHighlighter;

import storage.KeyValueStore;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

public final class ValmeDexInviteDialogManager {

    /**
     * Shared instance; the content binder reaches highlightText through it because that method is
     * an instance method.
     */
    public static final ValmeDexInviteDialogManager INSTANCE = new ValmeDexInviteDialogManager();

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String pendingInviteCode = "";

    /**
     * Picks the label, body and button text in showAlertDialog and the tap behaviour in
     * InviteSubmitClickListener; the values run 0 to 6 in the order of declaration.
     */
    public enum KLInvitationPlanAlertType {
        JoinPlan(0),
        RewardIssued(1),
        Purchased(2),
        OwnCode(3),
        CodeApplied(4),
        // Spring-campaign code banners (the bridge's banner types 6 and 7).
        CodeSpring(5),
        CodeSpring7(6);

        public final int value;

        KLInvitationPlanAlertType(int v) {
            this.value = v;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * The values match the long stored under invite_activity_status, which maybeShowJoinPlan reads
     * and compares by value.
     */
    public enum ActivityStatus {
        NONE(-1),
        ACTIVE(0),
        ACTIVITY_END(1),
        NORMAL_USER(2);

        public final int value;

        ActivityStatus(int v) {
            this.value = v;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public interface DialogListener {
        void onDialogShown();
        void onDialogDismissed();
    }

    /**
     * Returns true only when the stored string is non-empty and contains lowercase "vip", matched
     * case-sensitively. For example, "svip" gives true and "VIP" gives false; a missing key yields
     * "" and false.
     */
    public final boolean isVipUser() {
        KeyValueStore prefs = KeyValueStore.INSTANCE;
        String vipType = prefs.getString("valmedex_vip_type", "");
        return vipType.length() > 0 && StringsKt.contains(vipType, "vip", false);
    }

    @JvmStatic
    public static final void maybeShowJoinPlan() {
        KeyValueStore prefs = KeyValueStore.INSTANCE;
        // The status is stored as a long and narrowed to int. A missing key defaults to
        // NORMAL_USER (2), so users with no stored status still reach the time check.
        int activityStatus = (int) prefs.getLong("invite_activity_status", ActivityStatus.NORMAL_USER.getValue());
        // Holds the time of the last showing. It defaults to 0, so the first call always passes
        // the time check, because the current time is far more than 14 days after the epoch.
        long lastShown = prefs.getLong("invite_activity_enable", 0L);

        // Only ACTIVITY_END (1) stops here; NONE, ACTIVE and NORMAL_USER all go on.
        if (activityStatus == ActivityStatus.ACTIVITY_END.getValue()) {
            return;
        }

        // Shown at most once every 14 days
        if (System.currentTimeMillis() - lastShown > 1209600000) {
            // The timestamp is written before showAlert runs, so the window restarts even if
            // building the dialog throws.
            prefs.putLong("invite_activity_enable", System.currentTimeMillis());
            showAlert(KLInvitationPlanAlertType.JoinPlan);
        }
    }

    @JvmStatic
    @JvmOverloads
    public static final void showAlert(KLInvitationPlanAlertType alertType) {
        showAlertWithDefaults(alertType, null, 2, null);
    }

    // Bridge for the default activity argument; always shows the dialog without a caller activity.
    public static void showAlertWithDefaults(KLInvitationPlanAlertType alertType, Activity activity, int mask, Object obj) {
        showAlertDialog(alertType, null);
    }

    @JvmStatic
    @JvmOverloads
    public static final void showAlertDialog(KLInvitationPlanAlertType alertType, Activity activity) {
        // The builder needs a context, so a null caller activity falls back to the current
        // foreground activity.
        Activity targetActivity = activity;
        if (targetActivity == null) {
            targetActivity = ActivityContext.getInstance().getCurrentActivity();
        }

        KSDialog.Builder builder = new KSDialog.Builder(targetActivity);
        builder.setPopupType(55);
        builder.setDialogOption(KwaiDialogOption.DEFAULT);
        builder.setGravity(17);
        builder.setCancelable(true);
        // The dialog background is a solid color read from an app resource.
        builder.setBackground(new ColorDrawable(AppContext.getColor(2131104903)));

        final KLInvitationPlanAlertType finalAlertType = alertType;
        // Captures the caller's own argument, not targetActivity, so the submit listener repeats
        // the null fallback itself when the button is tapped.
        final Activity finalActivity = activity;

        // The binder runs when the popup inflates its layout, which happens each time show() is
        // called. Every view lookup, text and listener in the dialog is set up here.
        builder.setContentViewBinder(new PopupInterface.ContentViewBinder(2131558816) {
            @Override
            public void bindView(final Popup popup, View view) {
                TextView largeLabel = (TextView) view.findViewById(R.id.valmedex_invite_dialog_large_label);

                // Sets the heading for each type. JoinPlan and RewardIssued also report the
                // REFERRAL_PROGRAM_DIALOG stat event when the dialog is bound, not when the button
                // is tapped.
                switch (finalAlertType) {
                    case JoinPlan:
                        EvmeroLogger.reportStatEvent("REFERRAL_PROGRAM_DIALOG", EvmeroLogger.withCommonParams(null));
                        largeLabel.setText(AppContextHolder.getContext().getString(R.string.valmedex_join_invitation_plan));
                        break;
                    case RewardIssued:
                        EvmeroLogger.reportStatEvent("REFERRAL_PROGRAM_DIALOG", EvmeroLogger.withCommonParams(null));
                        largeLabel.setText(AppContextHolder.getContext().getString(R.string.valmedex_reward_claimed));
                        break;
                    case Purchased:
                        largeLabel.setText(AppContextHolder.getContext().getString(R.string.valmedex_code_applied));
                        break;
                    case OwnCode:
                        largeLabel.setText(AppContextHolder.getContext().getString(R.string.valmedex_own_code));
                        break;
                    case CodeApplied:
                        largeLabel.setText(AppContextHolder.getContext().getString(R.string.valmedex_referral_code));
                        break;
                }

                ImageView userStar1 = (ImageView) view.findViewById(R.id.valmedex_invite_user_star1_iv);
                ImageView userStar2 = (ImageView) view.findViewById(R.id.valmedex_invite_user_star2_iv);
                LinearLayout contentView = (LinearLayout) view.findViewById(R.id.valmedex_invite_content_view);
                LinearLayout contentTipView = (LinearLayout) view.findViewById(R.id.valmedex_invite_content_tip_view);
                TextView topDesc = (TextView) view.findViewById(R.id.valmedex_invite_dialog_top_desc_tv);
                TextView topDesc2 = (TextView) view.findViewById(R.id.valmedex_invite_dialog_top_desc_tv2);
                TextView contentTipContent = (TextView) view.findViewById(R.id.valmedex_invite_content_tip_content_tv);

                // The two layouts are exclusive. Reward types show contentView with two tip lines
                // and hide contentTipView. OwnCode and CodeApplied do the reverse and show a
                // single tip line.
                switch (finalAlertType) {
                    case JoinPlan:
                    case RewardIssued:
                    case Purchased:
                        contentView.setVisibility(View.VISIBLE);
                        contentTipView.setVisibility(View.GONE);
                        topDesc.setText(AppContextHolder.getContext().getString(R.string.valmedex_get_reward_tip1));
                        topDesc2.setText(AppContextHolder.getContext().getString(R.string.valmedex_get_reward_tip2));

                        // highlightText reads the TextView's current text, so setText must run
                        // first. Here the credit wording is colored #94FF67 against the base
                        // color.
                        ValmeDexInviteDialogManager.INSTANCE.highlightText(topDesc, AppContextHolder.getContext().getString(R.string.valmedex_credit), "#94FF67");
                        ValmeDexInviteDialogManager.INSTANCE.highlightText(topDesc2, AppContextHolder.getContext().getString(R.string.valmedex_credits), "#94FF67");
                        break;

                    case OwnCode:
                        contentView.setVisibility(View.GONE);
                        contentTipView.setVisibility(View.VISIBLE);
                        contentTipContent.setText(AppContextHolder.getContext().getString(R.string.valmedex_own_code_tip));

                        // In the single-tip layout the credit wording is colored #FFE4AD instead.
                        ValmeDexInviteDialogManager.INSTANCE.highlightText(contentTipContent, AppContextHolder.getContext().getString(R.string.valmedex_credit), "#FFE4AD");
                        break;

                    case CodeApplied:
                        contentView.setVisibility(View.GONE);
                        contentTipView.setVisibility(View.VISIBLE);
                        contentTipContent.setText(AppContextHolder.getContext().getString(R.string.valmedex_code_applied_desc));

                        ValmeDexInviteDialogManager.INSTANCE.highlightText(contentTipContent, AppContextHolder.getContext().getString(R.string.valmedex_credit), "#FFE4AD");
                        break;
                }

                TextView submitBtn = (TextView) view.findViewById(R.id.valmedex_invite_submit_btn);
                // JoinPlan and RewardIssued share the unlock-reward label; the other three types
                // each get their own label.
                switch (finalAlertType) {
                    case JoinPlan:
                        submitBtn.setText(AppContextHolder.getContext().getString(R.string.valmedex_unlock_reward));
                        break;
                    case RewardIssued:
                        submitBtn.setText(AppContextHolder.getContext().getString(R.string.valmedex_unlock_reward));
                        break;
                    case Purchased:
                        submitBtn.setText(AppContextHolder.getContext().getString(R.string.valmedex_get_my_code));
                        break;
                    case OwnCode:
                        submitBtn.setText(AppContextHolder.getContext().getString(R.string.valmedex_got_it));
                        break;
                    case CodeApplied:
                        submitBtn.setText(AppContextHolder.getContext().getString(R.string.valmedex_got_it_two));
                        break;
                }

                // The listener gets the same popup so it can dismiss it after its refresh and
                // logging work.
                submitBtn.setOnClickListener(new InviteSubmitClickListener(finalAlertType, finalActivity, popup));

                ImageView closeButton = (ImageView) view.findViewById(R.id.close);
                // The close icon only dismisses; unlike the submit button, it posts no refresh
                // event.
                closeButton.setOnClickListener(new InviteCloseClickListener(popup));
            }
        });

        // The content binder above runs during show, so every view setup happens only once the
        // popup is displayed.
        builder.show();
    }

    /**
     * Wraps the view's current text in a TextHighlighter, sets its base color to #D3E2F0, and
     * marks the given text in colorHex. apply then writes the styled text back to the view, so the
     * view must already hold its final text.
     */
    public final void highlightText(TextView textView, String text, String colorHex) {
        TextHighlighter highlighter = new TextHighlighter(textView, textView.getText().toString());
        highlighter.setColor("#D3E2F0");
        highlighter.highlight(text, colorHex, true, null);
        highlighter.apply();
    }
}
