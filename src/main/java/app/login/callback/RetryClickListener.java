package app.login.callback;

import android.view.View;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

/**
 * Forwards the click to fetchCode; the clicked view is ignored.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final LoginCaptchaPresenter presenter;
    public RetryClickListener(LoginCaptchaPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void onClick(View view) {
        presenter.fetchCode();
    }
}
