package app.login.phone;

import app.login3.LoginProtocolHelper;
import app.login4.VisibilityListener;

/**
 * Listens to the agreement dialog shown before a verify-code login: once it closes, the page's
 * checkbox takes the dialog's choice, and the login goes on only if the user agreed.
 */
public final class ProtocolDialogListener implements VisibilityListener {
    public final PhoneLoginPresenter2 presenter;

    public ProtocolDialogListener(PhoneLoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
        LoginProtocolHelper.updateCheckbox(presenter.getProtocolCheckbox());
        if (presenter.isProtocolChecked()) {
            presenter.loginWithVerifyCode();
        }
    }
}
