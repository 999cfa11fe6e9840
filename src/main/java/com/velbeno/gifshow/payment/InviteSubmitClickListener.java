/*
 * Handles taps on the invitation dialog's main button. Depending on the alert type it posts a
 * RefreshEvent on RxBus, reports a SHARE_CODE_GET element event, or does both, and then dismisses
 * the popup. JoinPlan and RewardIssued refresh and log. OwnCode and Purchased only refresh, as do
 * CodeSpring and CodeSpring7 through the default branch. CodeApplied posts nothing and only
 * dismisses.
 */
package com.velbeno.gifshow.payment;

import android.app.Activity;
import android.view.View;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.payment.ValmeDexInviteDialogManager.KLInvitationPlanAlertType;
import com.velbeno.gifshow.util.rx.RxBus;

import app.evmero.report.EvmeroLogger;

import valmedex.RefreshEvent;

public final class InviteSubmitClickListener implements View.OnClickListener {
    /**
     * Set when the dialog is bound; it picks the branch in onClick.
     */
    private final KLInvitationPlanAlertType alertType;
    /**
     * May be null, because showAlertDialog passes the caller's activity as it was given rather
     * than the fallback it resolved.
     */
    private final android.app.Activity activity;
    private final Popup popup;

    public InviteSubmitClickListener(KLInvitationPlanAlertType alertType,
                                      android.app.Activity activity,
                                      Popup popup) {
        this.alertType = alertType;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        KLInvitationPlanAlertType type = this.alertType;

        switch (type) {
            case JoinPlan:
                RxBus.INSTANCE.post(new RefreshEvent());
                Activity currentActivity = this.activity;
                // The activity is resolved at click time, so the report goes to whichever activity
                // is in front when the button is pressed.
                if (currentActivity == null) {
                    currentActivity = ActivityContext.getInstance().getCurrentActivity();
                }
                EvmeroLogger.reportElementEvent(currentActivity, "SHARE_CODE_GET", EvmeroLogger.withCommonParams(null));
                break;

            case RewardIssued:
                RxBus.INSTANCE.post(new RefreshEvent());
                Activity act = this.activity;
                if (act == null) {
                    act = ActivityContext.getInstance().getCurrentActivity();
                }
                EvmeroLogger.reportElementEvent(act, "SHARE_CODE_GET", EvmeroLogger.withCommonParams(null));
                break;

            case OwnCode:
                RxBus.INSTANCE.post(new RefreshEvent());
                break;

            case Purchased:
                RxBus.INSTANCE.post(new RefreshEvent());
                break;

            case CodeApplied:
                this.popup.dismiss();
                break;

            // Reached by CodeSpring and CodeSpring7, which have no case of their own.
            default:
                RxBus.INSTANCE.post(new RefreshEvent());
                break;
        }

        // Runs after every branch, so the refresh and the report are sent before the popup closes.
        this.popup.dismiss();
    }
}
