/*
 * Receives the login dialog's result. RESULT_OK reports action 7 with the signed-in user's id,
 * then sets RESULT_OK on the hosting activity and finishes it. Any other result code restores the
 * service token and account key captured in openLoginPage and reports action 9, leaving the screen
 * open.
 */
package app.account3;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;

import prefs.AccountPrefs;

public final class LoginResultListener implements ActivityResultListener {
  public final AccountSwitchPresenter presenter;
  public final String serviceTokenBackup;
  public final String accountKeyBackup;

  public LoginResultListener(AccountSwitchPresenter presenter, String serviceTokenBackup,
                             String accountKeyBackup) {
    this.presenter = presenter;
    this.serviceTokenBackup = serviceTokenBackup;
    this.accountKeyBackup = accountKeyBackup;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (resultCode == Activity.RESULT_OK) {
      presenter.reportAccountLogin(7, -1, true, QCurrentUser.ME.getId(), 0);
      presenter.getActivity().setResult(Activity.RESULT_OK);
      presenter.getActivity().finish();
    } else {
      AccountPrefs.setServiceToken(serviceTokenBackup);
      AccountPrefs.setAccountKey(accountKeyBackup);
      // success stays true here, so the report takes its identity from the current user id.
      presenter.reportAccountLogin(9, -1, true, QCurrentUser.ME.getId(), 0);
    }
  }
}
