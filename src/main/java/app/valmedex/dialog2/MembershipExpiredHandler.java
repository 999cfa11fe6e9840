/*
 * Decides from a MembershipInfo whether to show a lapsed-membership notice, and shows it in a
 * TopNoticeView. It counts whole days since getMembershipSingleEndTime against ServerClock and
 * shows the notice only when that count is 1 through 7; otherwise it reports onSkip to the
 * PointsAction listener. The notice's click runnable is an ExpiredClickListener for the same
 * action. Each path that does not return early ends with onMethodExit and returns Unit.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.PointsAction;

import valmedex.model.MembershipResponse;

import app.insets.TopNoticeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import clock.ServerClock;

public final class MembershipExpiredHandler implements Function1 {

    public final PointsAction action;

    public MembershipExpiredHandler(PointsAction pointsAction) {
        this.action = pointsAction;
    }

    @Override
    public final Object invoke(Object obj) {
        final PointsAction this_ = this.action;
        final Class<PointsAction> actionClass = PointsAction.class;
        // obj must be a MembershipResponse.MembershipInfo, because the cast below throws
        // otherwise; a non-sentinel proxy result replaces the whole method.
        final Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this_, obj, null, actionClass, "6");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        final long membershipSingleEndTime = ((MembershipResponse.MembershipInfo) obj).getMembershipSingleEndTime();
        long elapsedDays;
        // A non-sentinel result here supplies the day count directly and skips the local
        // calculation.
        final Object patchedDays = PatchProxy.applyLong(actionClass, "3", this_, membershipSingleEndTime);
        if (patchedDays != PatchProxyResult.class) {
            elapsedDays = ((Number) patchedDays).longValue();
        } else {
            // Whole days since the membership ended (86400000 ms per day).
            elapsedDays = 0L;
            // An end time of 0, or one not yet in the past, leaves the count at 0, which falls
            // outside the shown range and leads to onSkip.
            if (membershipSingleEndTime != 0L) {
                long now = ServerClock.currentTimeMillis();
                if (membershipSingleEndTime < now) {
                    // Integer division truncates: an end 3.5 days ago gives 302400000 / 86400000 =
                    // 3, and an end 20 hours ago gives 0, so no notice appears.
                    elapsedDays = (now - membershipSingleEndTime) / 86400000;
                }
            }
        }
        // Counts from 1 to 7 inclusive show the notice; 0 and anything from 8 up take the skip
        // branch.
        if (1L <= elapsedDays && elapsedDays < 8L) {
            if (!PatchProxy.applyVoidLong(actionClass, "4", this_, elapsedDays)) {
                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                // With no current activity, nothing is shown and neither onStart nor onSkip fires.
                if (activity != null) {
                    // One string resource is used when exactly one day has passed and another for
                    // larger counts; both take the count as their format argument.
                    int messageRes = elapsedDays == 1L ? 2131831898 : 2131831897;
                    TopNoticeView topNoticeView = new TopNoticeView(activity);
                    DialogAction.DialogActionListener listener = this_.getListener();
                    // onStart is reported before the notice text is built and shown.
                    if (listener != null) listener.onStart();
                    String message = activity.getString(messageRes, Long.valueOf(elapsedDays));
                    // Because the click runnable is an ExpiredClickListener for this same action,
                    // a tap reports onConfirm and opens the recharge page.
                    topNoticeView.showNotice(null, message, activity.getString(2131831896), 5000L, 0L,
                            new ExpiredClickListener(this_), activity.getDrawable(2131232826),
                            AppContextHolder.getAppContext().getString(2131831895), 2131558756);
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
