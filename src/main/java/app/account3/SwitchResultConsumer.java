/*
 * Handles a successful account switch. It logs the switch with QCurrentUser's id and the target
 * account's id and reports action 7 for the slot. It then sets RESULT_OK on the hosting activity
 * and finishes it.
 */
package app.account3;

import accountmodel.LoginResponse;

import app.login.event.AccountLogger;

import android.app.Activity;

import com.kwai.framework.model.user.QCurrentUser;

import io.reactivex.functions.Consumer;

public final class SwitchResultConsumer implements Consumer {
  public final AccountSwitchPresenter presenter;
  public final int position;

  public SwitchResultConsumer(AccountSwitchPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void accept(Object v) {
    LoginResponse it = (LoginResponse) v;
    AccountLogger.logSwitchAccount(true, QCurrentUser.me().getId(), this.presenter.accounts.get(this.position).mUserId, 1);
    // With success false, reportAccountLogin takes the identity from the account at position
    // rather than from the empty userId.
    presenter.reportAccountLogin(7, this.position, false, "", 0);
    this.presenter.getActivity().setResult(Activity.RESULT_OK);
    this.presenter.getActivity().finish();
  }
}
