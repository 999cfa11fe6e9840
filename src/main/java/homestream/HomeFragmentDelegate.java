package homestream;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;

import recycler.RefreshPresenter;

/**
 * Lets a pull refresh a home page only when the page is ready to refresh.
 */
public final class HomeFragmentDelegate implements RefreshPresenter.Delegate {
    private final HomeItemFragment fragment;

    public HomeFragmentDelegate(HomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldRefresh() {
        return fragment.isReadyToRefresh();
    }
}
