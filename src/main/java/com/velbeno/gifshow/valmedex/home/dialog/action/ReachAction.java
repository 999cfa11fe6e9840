/*
 * Dialog action with the same gate as PointsAction: when HomeTracker allows a dialog, it
 * subscribes to DataLoader with a MembershipExpiringSoonHandler and an ExpiringDismissHandler
 * built from this action; otherwise it reports onSkip.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogConfig;
import kotlin.jvm.internal.Intrinsics;
import app.valmedex.dialog2.ExpiringDismissHandler;
import app.valmedex.dialog2.MembershipExpiringSoonHandler;
import app.repo.DataLoader;
import home.HomeTracker;

public final class ReachAction extends DialogAction {
    public ReachAction(@NotNull DialogConfig item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void execute() {
        // If PatchProxy handles either check, the call ends without any listener callback.
        if (PatchProxy.applyVoid(this, ReachAction.class, "1") || PatchProxy.applyVoid(this, ReachAction.class, "2")) {
            return;
        }
        // On this branch the two handlers own the outcome, and nothing is reported to the listener
        // here.
        if (HomeTracker.INSTANCE.canShowDialog()) {
            DataLoader.INSTANCE.subscribeData(new MembershipExpiringSoonHandler(this), new ExpiringDismissHandler(this));
            return;
        }
        DialogAction.DialogActionListener listener = getListener();
        if (listener != null) {
            listener.onSkip();
        }
    }
}
