/*
 * On bind it installs the layout manager and adapter and attaches one scroll listener. Each scroll
 * event looks up the fragment again and asks the page list to load when the last visible row is
 * within the fragment's threshold of the adapter's end. Unbinding detaches the listener but leaves
 * the manager and adapter in place.
 */
package recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.cost.RecyclerFragmentWithStageTrace;

import paging.PageList;

/**
 * Puts the page's list on its RecyclerView: the page's layout manager and adapter; while bound,
 * scrolling near the end asks the page list for the next page.
 */
public class RecyclerViewPresenter extends PresenterV2 {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            RecyclerFragmentWithStageTrace<?> fragment = fragment();
            PageList<?, ?> pageList = fragment == null ? null : fragment.getPageList();
            // No request is made while there is no list, nothing more to fetch, a load already
            // running, or no adapter, so scroll events during a load don't start another.
            if (pageList == null || !pageList.hasMore() || pageList.isLoading() || rv.getAdapter() == null) {
                return;
            }
            // For example, with 20 rows and a threshold of 3, the load starts once row 16 is
            // visible. An unknown layout manager gives -1, which triggers only when the row count
            // minus the threshold is 0 or less.
            if (lastVisiblePosition(rv.getLayoutManager())
                    >= rv.getAdapter().getItemCount() - 1 - fragment.getLoadMoreThreshold()) {
                pageList.load();
            }
        }
    };

    @Override
    public void onBind() {
        RecyclerFragmentWithStageTrace<?> fragment = fragment();
        recyclerView = fragment.getRecyclerView();
        // A layout manager set elsewhere is kept; only a missing one is built.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(fragment.buildLayoutManager());
        }
        recyclerView.setAdapter(fragment.getPageAdapter());
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void onUnbind() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
    }

    private RecyclerFragmentWithStageTrace<?> fragment() {
        return (RecyclerFragmentWithStageTrace<?>) inject(RecyclerFragmentWithStageTrace.class);
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Each span reports its own last visible row, and the largest of them is the last
            // visible row of the grid.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }
}
