/*
 * Turns integer state codes from a reactive stream into presenter callbacks: 0 starts the exit, 1
 * ends the enter, and 2 starts a drag. Any other value is ignored.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewPagePresenter;

import io.reactivex.functions.Consumer;

public final class MediaPreviewStateConsumer implements Consumer {
    public final PreviewPagePresenter presenter;

    @Override
    public final void accept(Object obj) {
        // The value is unboxed in each branch, so an argument that is not an Integer throws
        // ClassCastException before any callback runs.
        if (((Integer) obj).intValue() == 0) {
            this.presenter.onExitStart();
        } else if (((Integer) obj).intValue() == 1) {
            this.presenter.onEnterEnd();
        } else if (((Integer) obj).intValue() == 2) {
            this.presenter.onDragStart();
        }
    }

    public MediaPreviewStateConsumer(PreviewPagePresenter presenter) {
        this.presenter = presenter;
    }
}
