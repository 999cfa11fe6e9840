package homepresenter;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import homestream.StreamState;

/**
 * Follows the home activity's multi-window mode: at each change the page's grid is laid out
 * again for the activity's current configuration.
 */
public class HomeActivityPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        StreamState state = (StreamState) inject(StreamState.class);
        autoDispose(state.multiWindowModeSubject.skip(1).distinctUntilChanged().subscribe(inMultiWindow -> {
            if (fragment.getActivity() != null) {
                fragment.relayoutForConfiguration(fragment.getActivity().getResources().getConfiguration());
            }
        }));
    }
}
