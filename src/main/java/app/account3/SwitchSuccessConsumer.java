/*
 * Runs after the logout request for a removed account succeeds: reports success, removes the
 * account at position, saves the list, posts an AccountChangeEvent on RxBus and redraws the slots.
 */
package app.account3;

import app.account.AccountPreferences;

import com.velbeno.gifshow.util.rx.RxBus;

import response.CommonResponse;

import io.reactivex.functions.Consumer;

import event.AccountChangeEvent;

public final class SwitchSuccessConsumer implements Consumer {
  public final AccountSwitchPresenter presenter;
  public final int position;

  public SwitchSuccessConsumer(AccountSwitchPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void accept(Object v) {
    CommonResponse it = (CommonResponse) v;
    presenter.reportSwitchResult(position, true);
    presenter.accounts.remove(position);
    // Saved before refreshAccountViews because that method rereads the stored list.
    AccountPreferences.setSwitchAccounts(presenter.accounts);
    RxBus.INSTANCE.post(new AccountChangeEvent());
    presenter.refreshAccountViews();
  }
}
