/*
 * Forwards each slide of a phone row's SlidingLayout to the adapter's shared SlideManager, the one
 * every row registers with in doBindView, unless PatchProxy takes the call.
 */
package app.account.select;

import app.account.select.PhoneListAdapter.PhoneItemPresenter;

import com.kwai.robust.PatchProxy;

import slidelayout.SlidingLayout;

public final class PhoneSlideListener implements SlidingLayout.SlideListener {
    public final PhoneItemPresenter presenter;

    public PhoneSlideListener(PhoneItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSlide(SlidingLayout layout) {
        PhoneItemPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoidOneRefs(layout, presenter, PhoneItemPresenter.class, "6")) {
            presenter.adapter.slideManager.onItemSlide(layout);
        }
    }
}
