/*
 * Dialog action that, when HomeTracker allows a dialog now, subscribes to DataLoader with a
 * MembershipExpiredHandler and an ExpiredDismissHandler, both built from this action; otherwise it
 * reports onSkip.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogConfig;
import kotlin.jvm.internal.Intrinsics;
import app.valmedex.dialog2.ExpiredDismissHandler;
import app.valmedex.dialog2.MembershipExpiredHandler;
import app.repo.DataLoader;
import home.HomeTracker;

public final class PointsAction extends DialogAction {
    public PointsAction(@NotNull DialogConfig item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, PointsAction.class, "1")) {
            return;
        }
        // When no dialog may be shown, onSkip is reported and no data request is made.
        if (!HomeTracker.INSTANCE.canShowDialog()) {
            DialogAction.DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onSkip();
            }
            return;
        }
        // The two handlers receive this action and take over from here; this method reports
        // nothing to the listener on this path.
        if (!PatchProxy.applyVoid(this, PointsAction.class, "2")) {
            DataLoader.INSTANCE.subscribeData(new MembershipExpiredHandler(this), new ExpiredDismissHandler(this));
        }
    }
}
