/*
 * Reacts to phone login state updates by clearing the pending one-key flag once the login view is
 * shown, and starts a code fetch automatically only in one narrow case.
 */
package app.login.callback;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;
import app.login.phone.PhoneLoginState;

public final class LoginStateConsumer implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public LoginStateConsumer(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object state) {
        LoginCaptchaPresenter presenter = this.presenter;
        PhoneLoginState loginState = (PhoneLoginState) state;
        // Here the flag only moves from true to false, dropping once getLoginShown() is true.
        if (presenter.pendingOneKeyDialog) {
            presenter.pendingOneKeyDialog = !loginState.getLoginShown();
        }
        // fetchCode runs only when the login view is not shown, nothing is pending, the protocol
        // is unchecked and fromType is 1; fromType 2, for example, never fetches.
        if (!(loginState.getLoginShown() || presenter.pendingOneKeyDialog || loginState.protocolChecked || loginState.fromType != 1)) {
            presenter.fetchCode();
        }
    }
}
