package app.login.callback;

import android.view.View;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

/**
 * Forwards the click to fetchCode; the clicked view is ignored.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final LoginCaptchaPresenter presenter;
    public ActionClickListener(LoginCaptchaPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void onClick(View view) {
        presenter.fetchCode();
    }
}
