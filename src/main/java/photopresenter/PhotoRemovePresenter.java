package photopresenter;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * Takes a photo announced removed on a home page's event source out of the page's grid.
 */
public class PhotoRemovePresenter extends PresenterV2 {
    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        autoDispose(fragment.pageEventSource.observeRemoved().subscribe(photo -> {
            if (fragment.getPageAdapter() != null) {
                fragment.getPageAdapter().removeItem(photo);
            }
        }));
    }
}
