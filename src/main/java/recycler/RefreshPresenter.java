package recycler;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.cost.RecyclerFragmentWithStageTrace;

import paging.PageList;
import paging.PageListObserver;

/**
 * Runs the page's pull to refresh: a pull that the delegate allows goes to the callback, any
 * other pull ends at once; the spinner stops and the callback hears when a first page has loaded
 * or failed. With refreshOnBind the page list reloads at each bind.
 */
public class RefreshPresenter extends PresenterV2 {
    private final RefreshLayout refreshLayout;
    private final boolean pullEnabled;
    private final boolean refreshOnBind;
    private Callback callback;
    /** Decides whether a pull may refresh; none lets every pull through. */
    public Delegate delegate;
    private PageList<?, ?> pageList;

    private final PageListObserver observer = new PageListObserver() {
        @Override
        public void onFinishLoading(boolean firstPage, boolean fromCache) {
            if (firstPage) {
                finishRefresh();
            }
        }

        @Override
        public void onError(boolean firstPage, Throwable error) {
            if (firstPage) {
                finishRefresh();
            }
        }
    };

    public RefreshPresenter(RefreshLayout refreshLayout, boolean pullEnabled, boolean refreshOnBind) {
        this.refreshLayout = refreshLayout;
        this.pullEnabled = pullEnabled;
        this.refreshOnBind = refreshOnBind;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBind() {
        RecyclerFragmentWithStageTrace<?> fragment =
                (RecyclerFragmentWithStageTrace<?>) inject(RecyclerFragmentWithStageTrace.class);
        pageList = fragment.getPageList();
        if (pageList != null) {
            pageList.registerObserver(observer);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(pullEnabled && fragment.isPullToRefreshEnabled());
            refreshLayout.setOnRefreshListener(this::onPull);
        }
        if (refreshOnBind && pageList != null) {
            pageList.reload();
        }
    }

    @Override
    public void onUnbind() {
        if (pageList != null) {
            pageList.unregisterObserver(observer);
            pageList = null;
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
    }

    private void onPull() {
        if ((delegate == null || delegate.shouldRefresh()) && callback != null) {
            callback.onPullRefresh();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (callback != null) {
            callback.onRefreshFinished();
        }
    }

    /** What the page does on a pull, and when the refresh has ended. */
    public interface Callback {
        void onPullRefresh();

        void onRefreshFinished();
    }

    /** Whether the page may refresh at a pull. */
    public interface Delegate {
        boolean shouldRefresh();
    }
}
