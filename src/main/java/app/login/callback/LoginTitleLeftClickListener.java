package app.login.callback;

import android.view.View;

import com.velbeno.login.userlogin.presenter.LoginTitlePresenter;

/**
 * Title bar back button of the login page: presses back on the activity, then finishes the login
 * fragment if one is bound (as app.login2.BackClickListener does for LoginTitleBarPresenter).
 */
public final class LoginTitleLeftClickListener implements View.OnClickListener {
    public final LoginTitlePresenter presenter;

    public LoginTitleLeftClickListener(LoginTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (presenter.getActivity() != null) {
            presenter.getActivity().onBackPressed();
        }
        if (presenter.loginFragment != null) {
            presenter.loginFragment.finishLogin();
        }
    }
}
