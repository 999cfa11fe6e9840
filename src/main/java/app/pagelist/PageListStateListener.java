/*
 * Translates page-list events into page-view states for its presenter: the loading indicator,
 * errors, the empty view and the no-more display.
 */
package app.pagelist;

import util.MainThreadRunner;

import page.RecyclerStateKey;

import paging.PageListObserver;

public class PageListStateListener implements PageListObserver {
    public final PageListPresenter presenter;

    public PageListStateListener(PageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(boolean firstPage, Throwable error) {
        presenter.pageView.hideLoading();
        presenter.pageView.showError(firstPage, error);
    }

    @Override
    public void onItemsChanged(boolean refreshed) {
        PageListPresenter owner = presenter;
        if (owner.pageList.isEmpty()) {
            owner.pageView.showEmpty();
            owner.pageView.hideNoMore();
            return;
        }

        owner.pageView.hideEmpty();
        if (owner.pageList.hasMore()) {
            owner.pageView.hideNoMore();
            return;
        }

        // Cancels any earlier post before posting again; the zero delay still defers showNoMore to
        // a later turn of the main thread.
        Runnable runnable = owner.loadTask;
        MainThreadRunner.cancel(runnable);
        MainThreadRunner.postDelayed(runnable, 0L);
    }

    @Override
    public void onFinishLoading(boolean firstPage, boolean fromCache) {
        presenter.pageView.hideLoading();
        // Always re-evaluates the empty and no-more states after loading, whether or not the data
        // came from cache.
        onItemsChanged(true);
    }

    @Override
    public void onStartLoading(boolean firstPage, boolean fromCache) {
        RecyclerStateKey pageView = presenter.pageView;
        pageView.showLoading(firstPage);
    }
}
