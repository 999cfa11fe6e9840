/*
 * Runnable that, when run, sets the dirty flag on the ReactImageView held by the given callback
 * and then calls updateView on it.
 */
package image;

import com.kwai.kds.image.ReactImageView;

public final class ImageViewRefreshTask implements Runnable {

    public final ReactImageView.UpdateCallback holder;

    @Override
    public final void run() {
        ReactImageView view = holder.outer;
        view.dirty = true;
        view.updateView();
    }

    public ImageViewRefreshTask(ReactImageView.UpdateCallback holder) {
        this.holder = holder;
    }
}
