package photopresenter;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import pageconfig.RecyclerPageConfig;

/**
 * Redraws a home page's cell when its photo is announced updated on the page's event source.
 */
public class PhotoUpdatePresenter extends PresenterV2 {
    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        autoDispose(fragment.pageEventSource.observeUpdated().subscribe(photo -> {
            RecyclerPageConfig<?> adapter = fragment.getPageAdapter();
            int position = adapter == null ? -1 : fragment.getPageAdapter().indexOf(photo);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }));
    }
}
