/*
 * Handles a failed account switch. A KwaiException is reported as a failed login with its error
 * code and logged with both user ids. Code 20049 opens a dialog naming the account, whose positive
 * button removes it through ConfirmRemoveListener. Any other code, and any other throwable, goes
 * to ExceptionHandler.
 */
package app.account3;

import util.CollectionUtils;

import app.login.event.AccountLogger;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.dialog.DialogHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

import app.context.AppContextHolder;

public final class SwitchErrorConsumer implements Consumer {
  public final AccountSwitchPresenter presenter;
  public final int position;

  public SwitchErrorConsumer(AccountSwitchPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void accept(Object v) {
    Throwable e = (Throwable) v;
    if (e instanceof KwaiException) {
      int resultCode = ((KwaiException) e).mErrorCode;
      this.presenter.reportAccountLogin(8, position, false, "", resultCode);
      AccountLogger.logSwitchAccount(false, QCurrentUser.me().getId(), presenter.accounts.get(position).mUserId, resultCode);
      // For example, error code 20049 falls through to the dialog, while code 1 is handed to
      // ExceptionHandler and the method returns.
      if (resultCode != 20049) {
        ExceptionHandler.handleException(AppContextHolder.CONTEXT, e);
        return;
      }
      // The PatchProxy hook runs after the report and logging, so a hook that handles the call
      // replaces only the dialog.
      if (PatchProxy.applyVoidInt(AccountSwitchPresenter.class, "9", this.presenter, this.position)) {
        return;
      }
      String message = this.presenter.getActivity().getString(R.string.switch_error, CollectionUtils.get(this.presenter.accounts, this.position).mNickName);
      KSDialog.Builder builder = new KSDialog.Builder(this.presenter.getActivity());
      builder.setTitleText(R.string.switch_error_title);
      builder.setContentText(message);
      builder.setNegativeText(this.presenter.getString(R.string.cancel));
      builder.setPositiveText(this.presenter.getString(R.string.switch_error_positive));
      builder.onPositive(new ConfirmRemoveListener(this.presenter, this.position));
      // Being cancelable lets the user close the dialog without triggering ConfirmRemoveListener.
      builder.setCancelable(true);
      DialogHelper.show(builder);
    } else {
      ExceptionHandler.handleException(AppContextHolder.CONTEXT, e);
    }
  }
}
