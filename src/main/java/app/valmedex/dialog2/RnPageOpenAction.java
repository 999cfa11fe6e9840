/*
 * Opens the RN URL of a DefaultDialogAction's item through KrouterDispatcher on the current
 * activity, then reports onStart to the action's listener. A null or empty URL, or no current
 * activity, reports onSkip instead and nothing is routed. A non-sentinel result from
 * PatchProxy.applyOneRefsWithListener is returned directly, skipping all of this along with
 * onMethodExit.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DefaultDialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;

import app.router3.KrouterDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import route.RouteRequest;

public final class RnPageOpenAction implements Function0 {

    public final DefaultDialogAction action;

    public RnPageOpenAction(DefaultDialogAction defaultDialogAction) {
        this.action = defaultDialogAction;
    }

    @Override
    public final Object invoke() {
        final DefaultDialogAction this_ = this.action;
        final Class<DefaultDialogAction> actionClass = DefaultDialogAction.class;
        final Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this_, null, actionClass, "2");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        // getItem() is dereferenced without a check, so the action must already hold an item.
        final String rnUrl = this_.getItem().getRnUrl();
        // Null and the empty string are treated alike; a URL made only of whitespace passes this
        // check and is routed.
        if (rnUrl == null || rnUrl.length() == 0) {
            final DialogAction.DialogActionListener listener = this_.getListener();
            if (listener != null) listener.onSkip();
        } else {
            final Activity activity = ActivityContext.getInstance().getCurrentActivity();
            // A missing current activity is treated as a skip, so the listener always hears either
            // onSkip or onStart once the proxy does not answer.
            if (activity == null) {
                final DialogAction.DialogActionListener listener2 = this_.getListener();
                if (listener2 != null) listener2.onSkip();
            } else {
                // The URL is read from the item a second time here, and onStart follows only after
                // route returns.
                KrouterDispatcher.route(RouteRequest.create(activity, this_.getItem().getRnUrl()), null);
                final DialogAction.DialogActionListener listener3 = this_.getListener();
                if (listener3 != null) listener3.onStart();
            }
        }
        final Unit unit = Unit.INSTANCE;
        // Closes the call opened with the same class and "2" key.
        PatchProxy.onMethodExit(actionClass, "2");
        return unit;
    }
}
