/*
 * Stores each emitted Boolean as the presenter's pendingOneKeyDialog flag, which
 * LoginStateConsumer later reads and clears once the login view is shown.
 */
package app.login.callback;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;

public final class LoginFlagConsumer implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public LoginFlagConsumer(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object state) {
        LoginCaptchaPresenter presenter = this.presenter;
        Boolean loginPending = (Boolean) state;
        presenter.pendingOneKeyDialog = loginPending;
    }
}
