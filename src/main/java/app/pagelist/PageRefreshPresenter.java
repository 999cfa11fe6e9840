/*
 * Connects a pull-to-refresh layout to a page list through a RefreshHost. On bind it registers a
 * list observer that sets the spinner when a first page finishes or fails, and it may reload the
 * list and show the spinner. It also installs a refresh listener that checks the network before
 * calling the host's refresh. The refreshStarted and pendingRefresh flags persist across binds and
 * decide whether a bind reloads, and unbind removes the observer and the refresh listener.
 */
package app.pagelist;

import util.InputUtils;

import android.view.ViewGroup;

import app.toast2.ToastUtil;

import app.context.AppContextHolder;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import paging.PageList;
import paging.PageListObservable;
import paging.PageListObserver;

import kcmp.tag.ObjectTags;

import refresh.RefreshHost;

public class PageRefreshPresenter extends PresenterV2 {
    public final RefreshHost pageContext;
    public final boolean refreshOnStart;
    /**
     * Starts false when the host skips the first load, so the first loading bind does not reload;
     * it becomes true after any bind that takes the loading path.
     */
    public boolean pendingRefresh;

    /**
     * Once set, every later bind takes the loading path even if the host stops asking to load on
     * bind.
     */
    public boolean refreshStarted;
    /**
     * When set by other code, it is called before the host's refresh on each pull that passes the
     * network check.
     */
    public RefreshLayout.OnRefreshListener externalRefreshListener;
    public RefreshLayout refreshLayout;
    public PageList pageList;

    public class PageRefreshListener implements RefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Without a network the pull is cancelled: a toast is shown, the spinner is stopped
            // and no refresh is requested.
            if (!InputUtils.hasNetwork(AppContextHolder.get().getContext())) {
                ToastUtil.show(2131887154, 2131839058);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                return;
            }

            if (externalRefreshListener != null) {
                externalRefreshListener.onRefresh();
            }

            pageContext.refresh();
        }
    }

    public final PageListObserver pageListener = new PageListObserver() {
        @Override
        public void onError(boolean firstPage, Throwable error) {
            if (firstPage && canRefresh() && refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onStartLoading(boolean firstPage, boolean fromCache) {
        }

        @Override
        public void onFinishLoading(boolean firstPage, boolean fromCache) {
            if (firstPage && canRefresh() && refreshLayout != null) {
                boolean refreshing;

                // A first page served from cache while the host keeps refreshing after cache
                // leaves the spinner on only when refreshOnStart is set; every other first-page
                // finish stops it.
                if (fromCache && pageContext.isRefreshingAfterCache() && showsRefreshIndicator()) {
                    refreshing = refreshOnStart;
                } else {
                    refreshing = false;
                }

                refreshLayout.setRefreshing(refreshing);
            }
        }
    };

    public PageRefreshPresenter(RefreshHost context) {
        pageContext = context;
        refreshOnStart = context.isRefreshingOnStart();
        pendingRefresh = !context.isFirstLoadSkipped();
    }

    @Override
    public void onUnbind() {
        PageListObservable pageList2 = pageList;
        if (pageList2 != null) {
            pageList2.unregisterObserver(pageListener);
        }

        RefreshLayout layout = refreshLayout;
        if (layout != null) {
            layout.setOnRefreshListener(null);
        }
    }

    public boolean canRefresh() {
        return pageContext.isRefreshEnabled();
    }

    public boolean showsRefreshIndicator() {
        return pageContext.isRefreshIndicatorEnabled();
    }

    @Override
    public void onBind() {
        boolean shouldRefresh;
        PageListObservable pageList2 = pageList;
        if (pageList2 != null) {
            pageList2.registerObserver(pageListener);
        }

        // Disabling the layout blocks user pulls; it is re-enabled below only on a loading bind
        // with the indicator allowed and a refresh pending.
        if (!canRefresh()) {
            ViewGroup row = refreshLayout;
            if (row != null) {
                row.setEnabled(false);
            }
        }

        // Example: the host skips the first load but loads on bind. The first bind has
        // pendingRefresh false, so there is no reload or spinner, and then both flags turn true.
        // The next bind reloads and may show the spinner.
        shouldRefresh = refreshStarted || pageContext.shouldLoadOnBind();
        if (shouldRefresh) {
            if (refreshLayout != null && canRefresh() && showsRefreshIndicator() && pendingRefresh) {
                refreshLayout.setEnabled(true);
                if (refreshOnStart) {
                    refreshLayout.setRefreshing(true);
                }
            }

            if (pendingRefresh && pageList != null) {
                pageList.reload();
            }

            pendingRefresh = true;
            refreshStarted = true;
        }

        if (refreshLayout != null) {
            refreshLayout.setNestedScrollingEnabled(true);
            // A new listener is installed on every bind; onUnbind clears it.
            refreshLayout.setOnRefreshListener(new PageRefreshListener());
        }
    }

    @Override
    public void doInject() {
        // The refresh layout comes from a tag on the root view and may be absent, so every use
        // checks for null.
        Object view = ObjectTags.getObject(rootView, RefreshLayout.class);
        RefreshLayout pager;

        if (view == null) {
            pager = null;
        } else {
            pager = (RefreshLayout) view;
        }

        this.refreshLayout = pager;
        this.pageList = (PageList) injectOptional("PAGE_LIST");
    }
}
