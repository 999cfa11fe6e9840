/*
 * Positive-button handler for the dialog that LoginFailureConsumer shows after repeated wrong
 * phone passwords. A click asks the held callback to switch to captcha login.
 */
package app.login.page;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;
import logincallback.LoginResultCallback;

public final class AccountDialogRetryListener implements DialogViewCallback {

    public final LoginResultCallback callback;

    public AccountDialogRetryListener(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View v) {
        LoginResultCallback loginResultCallback = this.callback;
        // A null callback makes the click a no-op.
        if (loginResultCallback != null) {
            loginResultCallback.onSwitchToCaptchaLogin();
        }
    }
}
