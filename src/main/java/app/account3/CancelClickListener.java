/*
 * Handles the action bar's left button. It logs an info line unless the PatchProxy hook for
 * AccountLogger handles it, then sets the hosting activity's result to RESULT_CANCELED and
 * finishes it.
 */
package app.account3;

import android.app.Activity;
import android.view.View;

import app.login.event.AccountLogger;
import app.login.event.LoginLogHelper;

import com.kwai.robust.PatchProxy;

public final class CancelClickListener implements View.OnClickListener {
  public final AccountPresenter presenter;

  public CancelClickListener(AccountPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View v) {
    if (!PatchProxy.applyVoid(null, AccountLogger.class, "22")) {
      LoginLogHelper.logInfo("\u5207\u6362\u8d26\u53f7\u53d6\u6d88", "\u5e10\u53f7\u65e5\u5fd7");
    }
    // The result is set before finish so the caller receives it.
    presenter.getActivity().setResult(Activity.RESULT_CANCELED);
    presenter.getActivity().finish();
  }
}
