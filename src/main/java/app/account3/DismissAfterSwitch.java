/*
 * doFinally action for the switch stream; it dismisses the progress fragment that switchAccount
 * created and showed before subscribing.
 */
package app.account3;

import io.reactivex.functions.Action;

public final class DismissAfterSwitch implements Action {
  public final AccountSwitchPresenter presenter;

  public DismissAfterSwitch(AccountSwitchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    this.presenter.progressFragment.dismiss();
  }
}
