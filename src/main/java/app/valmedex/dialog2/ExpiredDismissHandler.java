/*
 * Kotlin no-argument function that reports onSkip to a PointsAction's listener and returns Unit.
 * If PatchProxy.applyOneRefsWithListener returns anything other than the PatchProxyResult.class
 * sentinel, that value is cast to Unit and returned instead, and the listener is never called.
 */
package app.valmedex.dialog2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.PointsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpiredDismissHandler implements Function0 {

    public final PointsAction action;

    public ExpiredDismissHandler(PointsAction pointsAction) {
        this.action = pointsAction;
    }

    @Override
    public final Object invoke() {
        final PointsAction this_ = this.action;
        final Class<PointsAction> actionClass = PointsAction.class;
        final Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this_, null, actionClass, "7");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        DialogAction.DialogActionListener listener = this_.getListener();
        if (listener != null) listener.onSkip();
        final Unit unit = Unit.INSTANCE;
        // Paired with the applyOneRefsWithListener call through the same class and "7" key; the
        // early return above does not reach it.
        PatchProxy.onMethodExit(actionClass, "7");
        return unit;
    }
}
