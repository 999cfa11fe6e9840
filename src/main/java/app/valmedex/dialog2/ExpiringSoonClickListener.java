/*
 * Runnable for the confirm tap on the expiring-soon notice: it reports onConfirm to the
 * ReachAction's listener, then opens the VIP recharge page with pageSource set to
 * "membership-expiring-soon". MembershipExpiringSoonHandler creates one for each notice it shows.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ReachAction;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.bramevio.ValmeDexPageJumper;

public final class ExpiringSoonClickListener implements Runnable {

    public final ReachAction action;

    public ExpiringSoonClickListener(ReachAction reachAction) {
        this.action = reachAction;
    }

    @Override
    public final void run() {
        ExpiringSoonClickListener this_ = this;
        // A true result from PatchProxy.applyVoid ends the run before anything happens.
        if (PatchProxy.applyVoid(this_, ExpiringSoonClickListener.class, "1")) {
            return;
        }
        ReachAction reachAction = this_.action;
        // A second check, keyed to ReachAction and "5", can also skip the body.
        if (!PatchProxy.applyVoid(reachAction, ReachAction.class, "5")) {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            // With no current activity, no callback fires and no page opens.
            if (activity != null) {
                DialogAction.DialogActionListener listener = reachAction.getListener();
                if (listener != null) listener.onConfirm();
                // The listener is told before the page opens, so onConfirm fires even if the jump
                // itself does nothing.
                ValmeDexPageJumper.INSTANCE.openVipRecharge(activity,
                        MapsKt.hashMapOf(TuplesKt.to("pageSource", "membership-expiring-soon")));
            }
        }
    }
}
