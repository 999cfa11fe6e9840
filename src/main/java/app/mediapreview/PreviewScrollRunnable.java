/*
 * Runnable that scrolls the preview recycler view horizontally by the shared static scrollDistance
 * and leaves the vertical position unchanged.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewRecyclerPresenter;

public final class PreviewScrollRunnable implements Runnable {
    public final PreviewRecyclerPresenter presenter;

    @Override
    public final void run() {
        this.presenter.recyclerView.scrollBy(PreviewRecyclerPresenter.scrollDistance, 0);
    }

    public PreviewScrollRunnable(PreviewRecyclerPresenter presenter) {
        this.presenter = presenter;
    }
}
