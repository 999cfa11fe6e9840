package photopresenter;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import homestream.StreamState;
import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;

/**
 * Keeps a home page on what is hot now: when a foreground refresh is announced, the list goes
 * back to the top, where the fresh items come.
 */
public class RealtimeHotPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        StreamState state = (StreamState) inject(StreamState.class);
        autoDispose(state.foregroundRefreshSubject.subscribe(foreground -> {
            RecyclerView recyclerView = fragment.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }));
    }
}
