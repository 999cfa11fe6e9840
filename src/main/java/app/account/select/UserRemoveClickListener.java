/*
 * Click handler for a user row's slide-out remove button: unless PatchProxy takes the call, a user
 * whose index is not 0 is removed through the UserSelector and the row is closed.
 */
package app.account.select;

import android.view.View;

import app.account.select.UserListAdapter.UserItemPresenter;

import com.kwai.robust.PatchProxy;

import model.AccountModels;

public final class UserRemoveClickListener implements View.OnClickListener {
    public final UserItemPresenter presenter;

    public UserRemoveClickListener(UserItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        UserItemPresenter presenter = this.presenter;
        AccountModels.UserItem user = presenter.user;
        int uIndex = user.mUserIndex;
        if (!PatchProxy.applyVoidOneRefs(user, presenter, UserItemPresenter.class, "8")) {
            // Index 0 rows also hide bottomLayout in onBind; this check keeps them undeletable
            // even if a click arrives.
            if (uIndex != 0) {
                presenter.adapter.userSelector.removeUser(user);
                presenter.slidingLayout.setOpened(false);
            }
        }
    }
}
