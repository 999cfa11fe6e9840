package doodle;

import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

/** Posted after the doodle view is resized: fits its image to the new size again. */
public final class SizeChangedRunnable implements Runnable {
    public final ValmeDexDoodleImageView view;

    public SizeChangedRunnable(ValmeDexDoodleImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.zoomToFit();
    }
}
