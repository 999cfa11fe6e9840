/*
 * Negative-button handler for the switch-to-captcha dialog shown by LoginFailureConsumer. A click
 * tells the callback that the dialog was cancelled.
 */
package app.login.page;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;
import logincallback.LoginResultCallback;

public final class LoginCancelClickListener implements DialogViewCallback {

    public final LoginResultCallback callback;

    public LoginCancelClickListener(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction(KSDialog dialog, View clickView) {
        LoginResultCallback loginResultCallback = callback;
        // With a null callback the click does nothing, the same as in AccountDialogRetryListener.
        if (loginResultCallback != null) {
            loginResultCallback.onSwitchDialogCancelled();
        }
    }
}
