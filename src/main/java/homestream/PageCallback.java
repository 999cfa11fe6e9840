package homestream;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;

import recycler.RefreshPresenter;

/**
 * A home page's pull: its refresh controller hears the start and the end, the list reloads.
 */
public final class PageCallback implements RefreshPresenter.Callback {
    private final HomeItemFragment fragment;

    public PageCallback(HomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullRefresh() {
        if (fragment.refreshController != null) {
            fragment.refreshController.onRefreshStart();
        }
        fragment.refreshContent();
    }

    @Override
    public void onRefreshFinished() {
        if (fragment.refreshController != null) {
            fragment.refreshController.finish();
        }
    }
}
