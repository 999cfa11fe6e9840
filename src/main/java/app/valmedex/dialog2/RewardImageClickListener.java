/*
 * Click handler for the reward image: it dismisses the popup, confirms through the action's
 * listener and, when the item has a jump URL, routes to that URL from the current activity.
 */
package app.valmedex.dialog2;

import android.app.Activity;
import android.view.View;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ImageDialogAction;

import java.util.Objects;

import app.router3.KrouterDispatcher;

import route.RouteRequest;

public final class RewardImageClickListener implements View.OnClickListener {
    public final Popup popup;
    public final ImageDialogAction action;

    public RewardImageClickListener(Popup popup, ImageDialogAction action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Returns early, without dismissing, when PatchProxy handles the click.
        if (PatchProxy.applyVoidOneRefs(view, this, RewardImageClickListener.class, "1")) {
            return;
        }
        // Dismissal happens before PatchProxy is consulted for the action, so the popup closes
        // even when that call is handled.
        popup.dismiss();
        ImageDialogAction dialogAction = this.action;
        Objects.requireNonNull(dialogAction);
        // Key "4" on the action; when PatchProxy handles it, neither the listener nor routing
        // runs.
        if (!PatchProxy.applyVoid(dialogAction, ImageDialogAction.class, "4")) {
            DialogAction.DialogActionListener callback = dialogAction.getListener();
            if (callback != null) {
                callback.onConfirm();
            }
            String jumpUrl = dialogAction.getItem().getJumpUrl();
            // Only route when a jump URL is configured
            if (jumpUrl != null && jumpUrl.length() != 0) {
                // Without a current activity the route is dropped, although the listener has
                // already been told.
                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                if (activity != null) {
                    KrouterDispatcher.route(
                            RouteRequest.create(activity, dialogAction.getItem().getJumpUrl()), null);
                }
            }
        }
    }
}
