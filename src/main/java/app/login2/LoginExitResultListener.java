package app.login2;

import android.app.Activity;
import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.velbeno.login.util.LoginPageLauncher;

public final class LoginExitResultListener implements ActivityResultListener {
  public final OtherLoginWaysPresenter presenter;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    OtherLoginWaysPresenter otherLoginWaysPresenter = this.presenter;
    // RESULT_OK is passed on and the page closes. Any other result closes the page without a
    // result, unless it is the entry page, which stays open.
    if (resultCode == Activity.RESULT_OK) {
      otherLoginWaysPresenter.getActivity().setResult(Activity.RESULT_OK);
      otherLoginWaysPresenter.getActivity().finish();
    } else if (!LoginPageLauncher
        .isEntryPage(otherLoginWaysPresenter.fromPage)) {
      otherLoginWaysPresenter.getActivity().finish();
    }
  }

  public LoginExitResultListener(OtherLoginWaysPresenter otherLoginWaysPresenter) {
    this.presenter = otherLoginWaysPresenter;
  }
}
