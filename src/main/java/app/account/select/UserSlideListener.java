/*
 * Forwards each slide of a user row's SlidingLayout to the adapter's shared SlideManager, the one
 * every row registers with in doBindView, unless PatchProxy takes the call.
 */
package app.account.select;

import app.account.select.UserListAdapter.UserItemPresenter;

import com.kwai.robust.PatchProxy;

import slidelayout.SlidingLayout;

public final class UserSlideListener implements SlidingLayout.SlideListener {
    public final UserItemPresenter presenter;

    public UserSlideListener(UserItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSlide(SlidingLayout layout) {
        UserItemPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoidOneRefs(layout, presenter, UserItemPresenter.class, "6")) {
            presenter.adapter.slideManager.onItemSlide(layout);
        }
    }
}
