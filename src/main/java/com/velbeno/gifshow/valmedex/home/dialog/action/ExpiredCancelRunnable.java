/*
 * Runnable given to the expiring-credit bubble as its cancel action: when run, it reports
 * onDismiss to the owning action's listener if one is set, and it does nothing when PatchProxy
 * reports that it handled the call.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

public final class ExpiredCancelRunnable implements Runnable {
    public final ExpiredCreditDialogAction owner;

    public ExpiredCancelRunnable(ExpiredCreditDialogAction expiredCreditDialogAction) {
        this.owner = expiredCreditDialogAction;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ExpiredCancelRunnable.class, "1")) {
            return;
        }
        DialogAction.DialogActionListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
