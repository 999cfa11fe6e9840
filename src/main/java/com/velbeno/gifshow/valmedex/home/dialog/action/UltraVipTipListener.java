/*
 * Connects the tip's UltraVipTipCallback to the owning action's listener. A cancel becomes
 * onDismiss. A confirm opens the history-works page on the current activity with default
 * ExportOptions, then reports onConfirm.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import app.export.ExportOptions;

public final class UltraVipTipListener implements UltraVipTipAction.UltraVipTipCallback {

    public final UltraVipTipAction owner;

    public UltraVipTipListener(UltraVipTipAction owner2) {
        this.owner = owner2;
    }

    @Override
    public void onCancel() {
        if (!PatchProxy.applyVoid(this, UltraVipTipListener.class, "2")) {
            DialogAction.DialogActionListener listener = this.owner.getListener();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onConfirm() {
        if (!PatchProxy.applyVoid(this, UltraVipTipListener.class, "1")) {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            // With no current activity this throws before any navigation, and the listener never
            // gets onConfirm.
            Objects.requireNonNull(activity);
            // Only the activity is passed; the options are the defaults.
            valmeDexPageJumper.openHistoryWorks(activity, new ExportOptions());
            // The listener is told only after the page jump call has returned.
            DialogAction.DialogActionListener listener = this.owner.getListener();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
