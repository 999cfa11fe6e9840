/*
 * Handles an error emitted during the captcha flow by clearing the loading state and then asking
 * the presenter to send the SMS code with type 27, the same type LoginResultConsumer2 uses when
 * login is allowed.
 */
package app.login.callback;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public LoginErrorConsumer(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        LoginCaptchaPresenter presenter = this.presenter;
        Throwable throwable = (Throwable) error;
        presenter.setLoadingState(false);
        // The country code and phone number are read from the views at the moment the error
        // arrives.
        presenter.sendSmsCode(
                27,
                presenter.countryCodeView.getText().toString(),
                presenter.phoneEdit.getText().toString(),
                presenter.countDownListener,
                presenter.loginCompleteConsumer,
                true
        );
    }
}
