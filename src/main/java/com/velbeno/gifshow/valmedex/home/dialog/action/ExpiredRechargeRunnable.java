/*
 * Confirm action of the expiring-credit bubble. It reports onConfirm to the owner's listener, then
 * opens the image-to-video create page, with the point-expired dialog as its source, on the
 * current activity. The page is not opened when PatchProxy handles that step.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.bramevio.ValmeDexPageJumper;

public final class ExpiredRechargeRunnable implements Runnable {
    public final ExpiredCreditDialogAction owner;

    public ExpiredRechargeRunnable(ExpiredCreditDialogAction expiredCreditDialogAction) {
        this.owner = expiredCreditDialogAction;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ExpiredRechargeRunnable.class, "1")) {
            return;
        }
        // onConfirm is reported before navigation, even when no activity is current and no page
        // opens.
        DialogAction.DialogActionListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onConfirm();
        }
        ExpiredCreditDialogAction owner = this.owner;
        if (!PatchProxy.applyVoid(owner, ExpiredCreditDialogAction.class, "6")) {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            if (activity != null) {
                // Only the activity, task type and source are chosen here; the remaining arguments
                // are passed through as shown.
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, activity, ValmeDexCreatePageTaskType.ImageToVideo,
                        ValmeDexCreatePageSource.PointExpiredDialog, null, false, null, null, 120, null);
            }
        }
    }
}
