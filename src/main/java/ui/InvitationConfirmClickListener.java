package ui;

import android.view.View;

import com.velbeno.gifshow.valmedex.view.ExpertAuthorInvitationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm button of ExpertAuthorInvitationDialog: runs the dialog's callback, if one is set, then
 * closes the dialog.
 */
public final class InvitationConfirmClickListener implements View.OnClickListener {
    public final ExpertAuthorInvitationDialog dialog;

    public InvitationConfirmClickListener(ExpertAuthorInvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Function0<Unit> callback = dialog.callback;
        if (callback != null) {
            callback.invoke();
        }
        dialog.dismissAllowingStateLoss();
    }
}
