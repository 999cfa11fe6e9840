/*
 * Routes history login after a one-key result. A failed result, an empty OperatorLogin.getPrePhone
 * value, or one that matchesWildcard accepts against the stored phone all fall back to the
 * presenter's launchLogin. Otherwise phone one-key login starts with the presenter's params and
 * result callback.
 */
package app.login2;

import device.DeviceUtils;

import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import login4.OperatorLogin;

import logincallback.LoginCallback;

import prefs.AccountPrefs;

import util.StringUtils2;

public final class HistoryOneKeyCallback implements LoginCallback {
  public final HistoryLoginPresenter presenter;

  @Override
  public final void onResult(boolean success, Object result, String message) {
    HistoryLoginPresenter historyLoginPresenter = this.presenter;
    if (success) {
      if (StringUtils2.isEmpty(OperatorLogin.getPrePhone()) || DeviceUtils
          .matchesWildcard(OperatorLogin.getPrePhone(),
              AccountPrefs.getStoredPhone())) {
        historyLoginPresenter.launchLogin();
        return;
      }
      // Reached only on success when the operator phone is non-empty and does not match the stored
      // phone.
      LoginLauncher
          .startPhoneOneKeyLogin(historyLoginPresenter.getContext(),
              historyLoginPresenter.loginParams,
              historyLoginPresenter.createResultCallback(), LoginPageLauncher.FromPage.HISTORY_ONE_KEY);
    } else {
      historyLoginPresenter.launchLogin();
    }
  }

  public HistoryOneKeyCallback(HistoryLoginPresenter historyLoginPresenter) {
    this.presenter = historyLoginPresenter;
  }
}
