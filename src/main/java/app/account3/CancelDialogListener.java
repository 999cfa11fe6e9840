/*
 * Reports a failed result for the stored position when the remove dialog from showRemoveDialog is
 * cancelled rather than confirmed.
 */
package app.account3;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
  public final AccountSwitchPresenter presenter;
  public final int position;

  public CancelDialogListener(AccountSwitchPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    presenter.reportSwitchResult(this.position, false);
  }
}
