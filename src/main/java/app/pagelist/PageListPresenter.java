/*
 * Mirrors page-list state into the injected page view while bound, with PageListStateListener
 * turning list events into loading, error, empty and no-more displays. Unbinding unregisters the
 * listener, hides the loading and empty views, and cancels any pending no-more task.
 */
package app.pagelist;

import util.MainThreadRunner;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import page.RecyclerStateKey;

import paging.PageList;
import paging.PageListObserver;

public class PageListPresenter extends PresenterV2 {
    public PageList pageList;
    public PageListObserver listener = new PageListStateListener(this);
    public RecyclerStateKey pageView;
    /**
     * Shared with the listener, which posts it; keeping one instance lets onUnbind cancel whatever
     * is pending.
     */
    public final Runnable loadTask = new DelayedLoadTask(this);

    @Override
    public void onBind() {
        this.pageList.registerObserver(this.listener);
    }

    @Override
    public void doInject() {
        this.pageList = (PageList) injectByName("PAGE_LIST");
        this.pageView = (RecyclerStateKey) inject(RecyclerStateKey.class);
    }

    @Override
    public void onUnbind() {
        this.pageList.unregisterObserver(this.listener);
        this.pageView.hideLoading();
        this.pageView.hideEmpty();
        MainThreadRunner.cancel(this.loadTask);
    }
}
