package app.login.callback;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;
import loginresult.LoginCheckResult;

public final class LoginResultConsumer2 implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public LoginResultConsumer2(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object loginResult) {
        LoginCaptchaPresenter presenter = this.presenter;
        LoginCheckResult result = (LoginCheckResult) loginResult;
        presenter.setLoadingState(false);
        presenter.sendSmsCode(
                result.mCanLogin ? 27 : 302,
                presenter.countryCodeText.getText().toString(),
                presenter.phoneEdit.getText().toString(),
                presenter.captchaListener,
                presenter.resultConsumer,
                true
        );
    }
}
