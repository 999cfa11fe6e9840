package app.operations;

import android.view.View;

import app.evmero.report.EvmeroLogger;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.operationsactivity.ValmeDexOperationsLandingPageFragment;

public final class JoinEntranceClickListener implements View.OnClickListener {
    public final ValmeDexOperationsLandingPageFragment fragment;

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, JoinEntranceClickListener.class, "1")) {
            return;
        }
        // The event is logged on every click, even when there is no pending action.
        EvmeroLogger.reportEventWithMap("ACTIVITY_JOIN_ENTRANCE", MapsKt.emptyMap());
        // pendingTask is read at click time, so a value set after the listener was made is
        // still used. A null value means the click only logs.
        Runnable pending = this.fragment.pendingTask;
        if (pending != null) {
            pending.run();
        }
    }

    public JoinEntranceClickListener(ValmeDexOperationsLandingPageFragment fragment) {
        this.fragment = fragment;
    }
}
