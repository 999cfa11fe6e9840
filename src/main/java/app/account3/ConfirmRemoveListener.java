/*
 * Runs when the positive button of the switch-error dialog is pressed. It drops the account at
 * position if it still exists, saves the list, redraws the slots and opens the login dialog.
 */
package app.account3;

import util.CollectionUtils;

import android.view.View;

import app.account.AccountPreferences;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final class ConfirmRemoveListener implements DialogViewCallback {
  public final AccountSwitchPresenter presenter;
  public final int position;

  public ConfirmRemoveListener(AccountSwitchPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void onAction(KSDialog dialog, View view) {
    if (CollectionUtils.get(this.presenter.accounts, this.position) != null) {
      presenter.accounts.remove(position);
    }
    // Saving must come before refreshAccountViews, which rereads the list from AccountPreferences
    // and would otherwise bring the account back.
    AccountPreferences.setSwitchAccounts(this.presenter.accounts);
    this.presenter.refreshAccountViews();
    this.presenter.openLoginPage();
  }
}
