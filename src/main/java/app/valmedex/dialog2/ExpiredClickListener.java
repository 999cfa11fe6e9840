/*
 * Runnable for the confirm tap on the lapsed-membership notice: it reports onConfirm to the
 * PointsAction's listener, then opens the VIP recharge page with a single pageSource entry of
 * "membership-expired". MembershipExpiredHandler creates one for each notice it shows.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.PointsAction;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.bramevio.ValmeDexPageJumper;

public final class ExpiredClickListener implements Runnable {

    public final PointsAction action;

    public ExpiredClickListener(PointsAction pointsAction) {
        this.action = pointsAction;
    }

    @Override
    public final void run() {
        ExpiredClickListener this_ = this;
        // A true result from PatchProxy.applyVoid ends the run before any work is done.
        if (PatchProxy.applyVoid(this_, ExpiredClickListener.class, "1")) {
            return;
        }
        PointsAction pointsAction = this_.action;
        // A second check, keyed to PointsAction and "5", can also skip the whole body.
        if (!PatchProxy.applyVoid(pointsAction, PointsAction.class, "5")) {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            // Without a current activity, neither the listener callback nor the page jump runs.
            if (activity != null) {
                DialogAction.DialogActionListener listener = pointsAction.getListener();
                if (listener != null) listener.onConfirm();
                // The only difference from ExpiringSoonClickListener is this pageSource value.
                ValmeDexPageJumper.INSTANCE.openVipRecharge(activity,
                        MapsKt.hashMapOf(TuplesKt.to("pageSource", "membership-expired")));
            }
        }
    }
}
