/*
 * Handles the remove dialog's button. It looks up the account API, sends switchUserLogout with the
 * token map built in showRemoveDialog, maps the response through ResponseMapper and passes success
 * to SwitchSuccessConsumer with the slot position. Failures are only logged as warnings, so the
 * account stays in the list.
 */
package app.account3;

import android.content.DialogInterface;
import android.util.Log;

import app.account2.AccountApi;

import network.ResponseMapper;

import java.util.Map;

import service.ServiceLocator;

public final class SwitchDialogListener implements DialogInterface.OnClickListener {
  public final AccountSwitchPresenter presenter;
  public final Map tokens;
  public final int position;

  public SwitchDialogListener(AccountSwitchPresenter presenter, Map tokens, int position) {
    this.presenter = presenter;
    this.tokens = tokens;
    this.position = position;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    ((AccountApi) ServiceLocator.get(1559932927)).switchUserLogout(tokens)
            .map(new ResponseMapper<>())
            .subscribe(new SwitchSuccessConsumer(this.presenter, this.position),
                    throwable -> Log.w("SwitchDialogListener", "switchUserLogout failed", (Throwable) throwable));
  }
}
