/*
 * Long-press handler for slot 1, following the main-avatar handler with index 1. The order
 * differs: the long press is reported only when the network is available, after the offline check.
 */
package app.account3;

import util.CollectionUtils;
import util.InputUtils;

import android.view.View;
import com.kwai.kling.R;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.toast2.ToastUtil;

import app.context.AppContextHolder;

public final class SideAvatarLongClickListener implements View.OnLongClickListener {
  public final AccountSwitchPresenter presenter;

  public SideAvatarLongClickListener(AccountSwitchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onLongClick(View view) {
    // A result other than PatchProxyResult.class is the hook's Boolean answer and skips the body.
    Object result = PatchProxy.apply(presenter, AccountSwitchPresenter.class, "12");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    if (CollectionUtils.get(presenter.accounts, 1) != null && !QCurrentUser.ME.getId().equals(CollectionUtils.get(presenter.accounts, 1).mUserId)) {
      if (!InputUtils.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
        ToastUtil.show(R.style.download_toast, R.string.main_avatar_long_click_toast);
      } else {
        presenter.reportAccountClick(1, true);
        presenter.reloadAccounts();
        // Rechecked after reloadAccounts in case the account is no longer stored. true is returned
        // only when the dialog opens; otherwise the press stays unconsumed.
        if (CollectionUtils.get(presenter.accounts, 1) != null) {
          presenter.showRemoveDialog(1);
          return true;
        }
      }
    }
    return false;
  }
}
