/*
 * Long-press handler for slot 0, acting only on an account other than the signed-in user. It
 * reports the long press, then shows a toast when the network is unavailable. Otherwise it rereads
 * the list and opens the remove dialog.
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

import switchaccount.SwitchAccountModel;

import app.context.AppContextHolder;

public final class MainAvatarLongClickListener implements View.OnLongClickListener {
  public final AccountSwitchPresenter presenter;

  public MainAvatarLongClickListener(AccountSwitchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onLongClick(View view) {
    // PatchProxy.apply returns PatchProxyResult.class when no hook handles the call; any other
    // value is the hook's Boolean answer.
    Object result = PatchProxy.apply(presenter, AccountSwitchPresenter.class, "11");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    SwitchAccountModel account = CollectionUtils.get(presenter.accounts, 0);
    if (account != null && !QCurrentUser.ME.getId().equals(account.mUserId)) {
      presenter.reportAccountClick(0, true);
      if (!InputUtils.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
        ToastUtil.show(R.style.download_toast, R.string.main_avatar_long_click_toast);
      } else {
        presenter.reloadAccounts();
        if (CollectionUtils.get(presenter.accounts, 0) != null) {
          presenter.showRemoveDialog(0);
          return true;
        }
      }
    }
    // Returning false leaves the press unconsumed, so Android may still run the avatar's tap
    // listener when the finger lifts.
    return false;
  }
}
