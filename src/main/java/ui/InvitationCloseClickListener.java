package ui;

import android.view.View;

import com.velbeno.gifshow.valmedex.view.ExpertAuthorInvitationDialog;

/**
 * Close button of ExpertAuthorInvitationDialog: closes the dialog without running its callback.
 */
public final class InvitationCloseClickListener implements View.OnClickListener {
    public final ExpertAuthorInvitationDialog dialog;

    public InvitationCloseClickListener(ExpertAuthorInvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
