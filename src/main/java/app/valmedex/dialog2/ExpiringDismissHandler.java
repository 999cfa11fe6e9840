/*
 * Kotlin no-argument function that takes the same steps as ExpiredDismissHandler, applied to a
 * ReachAction: it reports onSkip to the listener, if one is set, and returns Unit.
 */
package app.valmedex.dialog2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.ReachAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpiringDismissHandler implements Function0 {

    public final ReachAction action;

    public ExpiringDismissHandler(ReachAction reachAction) {
        this.action = reachAction;
    }

    @Override
    public final Object invoke() {
        final ReachAction this_ = this.action;
        final Class<ReachAction> actionClass = ReachAction.class;
        final Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this_, null, actionClass, "7");
        // Any value other than the PatchProxyResult.class sentinel is cast to Unit and returned,
        // which bypasses both the listener and onMethodExit.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        DialogAction.DialogActionListener listener = this_.getListener();
        if (listener != null) listener.onSkip();
        final Unit unit = Unit.INSTANCE;
        // Reached only on the non-proxied path, with the same class and "7" key as the opening
        // call.
        PatchProxy.onMethodExit(actionClass, "7");
        return unit;
    }
}
