package homepresenter;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import homestream.StreamState;

/**
 * In the inner style the list runs under the title bar: its first rows start below the page's
 * top offset, and scroll on under the bar.
 */
public class InnerStylePresenter extends PresenterV2 {
    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        StreamState state = (StreamState) inject(StreamState.class);
        RecyclerView recyclerView = fragment.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), state.topOffset,
                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
    }
}
