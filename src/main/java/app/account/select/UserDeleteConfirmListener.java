/*
 * Handles the button of the delete-confirmation dialog that UserLongClickListener opens for one
 * user row: it checks InputUtils.isAvailable, then removes the user through the adapter's
 * UserSelector and closes the row.
 */
package app.account.select;

import util.InputUtils;

import android.content.DialogInterface;
import com.kwai.kling.R;

import app.account.select.UserListAdapter.UserItemPresenter;
import app.toast2.ToastUtil;

import model.AccountModels;

public final class UserDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final UserItemPresenter presenter;
    public final AccountModels.UserItem user;

    public UserDeleteConfirmListener(UserItemPresenter presenter, AccountModels.UserItem user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserItemPresenter presenter = this.presenter;
        AccountModels.UserItem user = this.user;
        // Acts only when which equals R.string.phone_long_click, the first value of the single
        // DialogButton in UserLongClickListener.
        if (which == R.string.phone_long_click) {
            boolean res = InputUtils.isAvailable(presenter.getContext());
            // On a false result a toast is shown and the user stays in the list.
            if (!res) {
                ToastUtil.show(R.style.force_login_back_pressable_toast, R.string.main_avatar_long_click_toast);
                return;
            }
            presenter.adapter.userSelector.removeUser(user);
            presenter.slidingLayout.setOpened(false);
        }
    }
}
