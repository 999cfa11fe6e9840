/*
 * Error consumer for the expired-credit request: on any throwable it removes the action's bubble
 * container if a bubble exists, unless PatchProxy handles the call.
 */
package app.valmedex.dialog2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.ExpiredCreditDialogAction;

import app.insets.HomeTabSpacer;

import io.reactivex.functions.Consumer;

public final class CreditExpiredErrorHandler<T> implements Consumer {

    public final ExpiredCreditDialogAction action;

    public CreditExpiredErrorHandler(ExpiredCreditDialogAction action) {
        this.action = action;
    }

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(it, this, CreditExpiredErrorHandler.class, "1")) {
            return;
        }
        // With no bubble dialog there is nothing to remove, and the error is otherwise dropped.
        HomeTabSpacer bubbleDialog = this.action.getBubbleDialog();
        if (bubbleDialog != null) {
            bubbleDialog.removeContainer();
        }
    }
}
