/*
 * Runnable that dismisses the Snackbar it was built with, so dismissal can be scheduled as a task;
 * the dismiss is skipped when PatchProxy reports the call handled.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import com.google.android.material.snackbar.Snackbar;
import com.kwai.robust.PatchProxy;

public final class SnackbarDismissTask implements Runnable {
    public final Snackbar snackbar;

    public SnackbarDismissTask(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, SnackbarDismissTask.class, "1")) {
            return;
        }
        this.snackbar.dismiss();
    }
}
