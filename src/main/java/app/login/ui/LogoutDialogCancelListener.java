/*
 * Click handler for the logout dialog that reports a negative result (false) to the fragment's
 * result callback, when one is set, and then dismisses the dialog.
 */
package app.login.ui;

import android.view.View;

import com.velbeno.login.userlogin.fragment.LogoutDialogFragment;

public final class LogoutDialogCancelListener implements View.OnClickListener {
    public final LogoutDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogoutDialogFragment logoutDialogFragment = this.fragment;
        callback.DialogCancelCallback dialogCancelCallback = logoutDialogFragment.resultCallback;
        // resultCallback may be null; the dialog is dismissed either way.
        if (dialogCancelCallback != null) {
            dialogCancelCallback.onResult(false);
        }
        logoutDialogFragment.dismiss();
    }

    public LogoutDialogCancelListener(LogoutDialogFragment logoutDialogFragment) {
        this.fragment = logoutDialogFragment;
    }
}
