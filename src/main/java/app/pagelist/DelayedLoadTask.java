/*
 * Runnable that tells the owning presenter's page view to show its no-more state; it is posted and
 * cancelled on the main thread.
 */
package app.pagelist;

public final class DelayedLoadTask implements Runnable {
    public final PageListPresenter presenter;

    @Override
    public final void run() {
        presenter.pageView.showNoMore();
    }

    public DelayedLoadTask(PageListPresenter presenter) {
        this.presenter = presenter;
    }
}
