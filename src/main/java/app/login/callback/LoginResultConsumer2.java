/*
 * Receives the mobile check result, ends the loading state and sends the SMS code for the number
 * currently typed, choosing type 27 when the result allows login and 302 otherwise.
 */
package app.login.callback;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;
import accountmodel.MobileCheckResult;

public final class LoginResultConsumer2 implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public LoginResultConsumer2(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object loginResult) {
        LoginCaptchaPresenter presenter = this.presenter;
        MobileCheckResult result = (MobileCheckResult) loginResult;
        presenter.setLoadingState(false);
        // For example mCanLogin true sends 27, the same type the error path in LoginErrorConsumer
        // sends.
        presenter.sendSmsCode(
                result.mCanLogin ? 27 : 302,
                presenter.countryCodeView.getText().toString(),
                presenter.phoneEdit.getText().toString(),
                presenter.countDownListener,
                presenter.loginCompleteConsumer,
                true
        );
    }
}
