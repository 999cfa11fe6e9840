/*
 * Rx consumer that takes a login response, reports a positive result (true) to the dialog
 * fragment's result callback when one is set, and then dismisses that dialog fragment.
 */
package app.login.ui;

import com.velbeno.login.userlogin.fragment.LoginDialogFragmentHost;

public final class LoginDialogConfirmCallback implements io.reactivex.functions.Consumer {
    public final LoginDialogFragmentHost host;

    public LoginDialogConfirmCallback(LoginDialogFragmentHost loginDialogFragmentHost) {
        this.host = loginDialogFragmentHost;
    }

    @Override // function.Consumer
    public final void accept(Object obj) {
        LoginDialogFragmentHost loginDialogFragmentHost = this.host;
        // obj must be a LoginResponse or null; any other type throws ClassCastException before the
        // callback runs, and the dialog stays open.
        accountmodel.LoginResponse loginResponse = (accountmodel.LoginResponse) obj;
        callback.DialogCancelCallback dialogCancelCallback = loginDialogFragmentHost.dialogFragment.resultCallback;
        if (dialogCancelCallback != null) {
            dialogCancelCallback.onResult(true);
        }
        loginDialogFragmentHost.dialogFragment.dismissAllowingStateLoss();
    }
}
