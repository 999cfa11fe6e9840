/*
 * Decides from a MembershipInfo whether to show an expiring-soon notice, and shows it in a
 * TopNoticeView. It takes the days remaining from ServerClock's time to getMembershipSingleEndTime
 * through DayUtils.daysBetween and shows the notice only when that count is 1 through 5; any other
 * count reports onSkip to the ReachAction listener. The notice's click runnable is an
 * ExpiringSoonClickListener for the same action, and the method returns Unit after onMethodExit
 * unless the proxy answered first.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ReachAction;

import app.util9.DayUtils;

import valmedex.model.MembershipResponse;

import app.insets.TopNoticeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import clock.ServerClock;

public final class MembershipExpiringSoonHandler implements Function1 {

    public final ReachAction action;

    public MembershipExpiringSoonHandler(ReachAction reachAction) {
        this.action = reachAction;
    }

    @Override
    public final Object invoke(Object obj) {
        final ReachAction this_ = this.action;
        final Class<ReachAction> actionClass = ReachAction.class;
        // obj must be a MembershipResponse.MembershipInfo; a non-sentinel proxy result is returned
        // as the whole result.
        final Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this_, obj, null, actionClass, "6");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        long membershipSingleEndTime = ((MembershipResponse.MembershipInfo) obj).getMembershipSingleEndTime();
        long calculateRemainingDays;
        // A non-sentinel result here replaces the computed remaining-day count.
        final Object patchedDays = PatchProxy.applyLong(actionClass, "3", this_, membershipSingleEndTime);
        if (patchedDays != PatchProxyResult.class) {
            calculateRemainingDays = ((Number) patchedDays).longValue();
        } else {
            // Days left until the membership ends; 0 when unknown or already over.
            calculateRemainingDays = 0L;
            // An end time of 0, or one at or before now, keeps the count at 0 and so leads to
            // onSkip.
            if (membershipSingleEndTime != 0L) {
                long now = ServerClock.currentTimeMillis();
                if (membershipSingleEndTime > now) {
                    // Called only when the end lies strictly in the future, with now as the first
                    // argument.
                    calculateRemainingDays = DayUtils.instance.daysBetween(now, membershipSingleEndTime);
                }
            }
        }
        // Counts from 1 to 5 inclusive show the notice; 0 and anything from 6 up report onSkip
        // instead.
        if (1L <= calculateRemainingDays && calculateRemainingDays < 6L) {
            if (!PatchProxy.applyVoidLong(actionClass, "4", this_, calculateRemainingDays)) {
                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                // Without a current activity, nothing is shown and no listener callback fires.
                if (activity != null) {
                    TopNoticeView topNoticeView = new TopNoticeView(activity);
                    DialogAction.DialogActionListener listener = this_.getListener();
                    if (listener != null) listener.onStart();
                    // Exactly one day remaining selects one string resource and any larger count
                    // selects the other; the count is the format argument.
                    String message = activity.getString(calculateRemainingDays == 1L ? 2131831903 : 2131831902,
                            Long.valueOf(calculateRemainingDays));
                    // All strings here come from the activity, and a tap runs
                    // ExpiringSoonClickListener, which reports onConfirm and opens the recharge
                    // page.
                    topNoticeView.showNotice(null, message, activity.getString(2131831901), 5000L, 0L,
                            new ExpiringSoonClickListener(this_), activity.getDrawable(2131232826),
                            activity.getString(2131831900), 2131558756);
                }
            }
        } else {
            final DialogAction.DialogActionListener listener = this_.getListener();
            if (listener != null) listener.onSkip();
        }
        final Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(actionClass, "6");
        return unit;
    }
}
