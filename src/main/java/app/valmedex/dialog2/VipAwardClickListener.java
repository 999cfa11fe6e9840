/*
 * Click handler for the VIP award popup: it dismisses the popup, confirms through the action's
 * listener and opens the image-to-video create page from the current activity, with the VIP award
 * dialog as source.
 */
package app.valmedex.dialog2;

import android.app.Activity;
import android.view.View;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.dialog.action.CreditExpireAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

public final class VipAwardClickListener implements View.OnClickListener {
    public final Popup popup;
    public final CreditExpireAction action;

    public VipAwardClickListener(Popup popup, CreditExpireAction action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Returns early, without dismissing, when PatchProxy handles the click.
        if (PatchProxy.applyVoidOneRefs(view, this, VipAwardClickListener.class, "1")) {
            return;
        }
        // The popup closes before PatchProxy is asked about the action, so it closes even if that
        // call is handled.
        popup.dismiss();
        DialogAction dialogAction = this.action;
        Objects.requireNonNull(dialogAction);
        // Key "4" on CreditExpireAction; when handled, neither the listener nor navigation runs.
        if (!PatchProxy.applyVoid(dialogAction, CreditExpireAction.class, "4")) {
            DialogAction.DialogActionListener callback = dialogAction.getListener();
            if (callback != null) {
                callback.onConfirm();
            }
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            if (activity != null) {
                // With no current activity the page is not opened, though the listener has already
                // been confirmed.
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, activity,
                        ValmeDexCreatePageTaskType.ImageToVideo, ValmeDexCreatePageSource.VipAwardDialog,
                        null, false, null, null, 120, null);
            }
        }
    }
}
