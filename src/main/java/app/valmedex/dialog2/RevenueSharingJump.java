/*
 * Zero-argument callback for the revenue-sharing dialog. It opens the task center from the stored
 * activity, tells the dialog's listener the dialog was confirmed, and reports a page event tagged
 * with the message type and jump operation against the current activity.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ValmeDexInspirationPointsRewardAction;

import kotlin.TuplesKt;
import kotlin.Unit;

import app.evmero.report.EvmeroLogger;
import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.functions.Function0;

public final class RevenueSharingJump implements Function0 {
    public final androidx.fragment.app.FragmentActivity fragmentActivity;
    public final ValmeDexInspirationPointsRewardAction action;

    public RevenueSharingJump(androidx.fragment.app.FragmentActivity fragmentActivity, ValmeDexInspirationPointsRewardAction action) {
        this.fragmentActivity = fragmentActivity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.FragmentActivity activity = this.fragmentActivity;
        DialogAction action = this.action;
        // Uses key "8", as does onMethodExit below; a result other than the PatchProxyResult class
        // is returned as is, and the jump is skipped.
        Object result = PatchProxy.applyTwoRefsWithListener(
                activity, action, null, ValmeDexInspirationPointsRewardAction.class, "8");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            ValmeDexPageJumper.INSTANCE.openTaskCenter(activity);
            // The listener is optional; when none is set, the jump still happens.
            DialogAction.DialogActionListener callback = action.getListener();
            if (callback != null) {
                callback.onConfirm();
            }
            // The event is reported against the current activity, which may differ from the stored
            // one, and it is skipped when there is no current activity.
            Activity activity2 = ActivityContext.getInstance().getCurrentActivity();
            if (activity2 != null) {
                EvmeroLogger.reportPageEvent(activity2, "MESSAGE_NOTIFICATION",
                        MapsKt.mutableMapOf(TuplesKt.to("message_type", "INSPIRATION_REVENUE_SHARING"),
                                TuplesKt.to("operation", "JUMP_TO_LANDING_PAGE")));
            }
            unit = Unit.INSTANCE;
            // Reached only on the path that performed the jump.
            PatchProxy.onMethodExit(ValmeDexInspirationPointsRewardAction.class, "8");
        }
        return unit;
    }
}
