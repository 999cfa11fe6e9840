/*
 * Makes the tapped user the only selected one: it marks the matching item, clears isSelected on
 * every other user from the UserSelector, then asks for a list refresh.
 */
package app.account.select;

import android.view.View;

import app.account.select.UserListAdapter.UserItemPresenter;

import com.kwai.robust.PatchProxy;

import model.AccountModels;

public final class UserSelectClickListener implements View.OnClickListener {
    public final UserItemPresenter presenter;

    public UserSelectClickListener(UserItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        UserItemPresenter presenter = this.presenter;
        // Tapping an already selected row does nothing. Example: with U1 selected, tapping U2 sets
        // U1 false and U2 true, then refreshes.
        if (!PatchProxy.applyVoid(presenter, UserItemPresenter.class, "5")
                && !presenter.user.isSelected) {
            for (AccountModels.UserItem u : presenter.adapter.userSelector.getUsers()) {
                if (presenter.user.equals(u)) {
                    presenter.user.isSelected = true;
                } else {
                    u.isSelected = false;
                }
            }

            presenter.adapter.userSelector.refreshList();
        }
    }
}
