/*
 * Listener for the user-info setting page that launchPostLoginAction starts for new users: for any
 * request or result code it finishes login on the presenter's fragment with the response and
 * new-user flag captured at launch.
 */
package app.login2;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.velbeno.login.userlogin.fragment.LoginFragment;

import accountmodel.LoginResponse;

public final class LoginResultAction implements ActivityResultListener {
  public final OneKeyLoginPresenter presenter;
  public final LoginResponse loginResult;
  public final boolean isNewUser;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    OneKeyLoginPresenter presenter = this.presenter;
    LoginResponse loginResult = this.loginResult;
    boolean isNewUser = this.isNewUser;
    // The fragment is read when the result arrives, not at construction; if it is null nothing
    // happens.
    LoginFragment loginFragment = presenter.loginFragment;
    if (loginFragment != null) {
      loginFragment.finishLogin(loginResult, isNewUser);
    }
  }

  public LoginResultAction(OneKeyLoginPresenter presenter,
      LoginResponse loginResult,
      boolean isNewUser) {
    this.presenter = presenter;
    this.loginResult = loginResult;
    this.isNewUser = isNewUser;
  }
}
