package app.video.quality;

import com.velbeno.gifshow.widget.PostCoverVideoView;

/**
 * Posted work of the cover video view: closes its quality popup. resetPendingSource removes it.
 */
public final class QualityPopupRunnable implements Runnable {
    public final PostCoverVideoView view;

    public QualityPopupRunnable(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.qualityDelegate.dismissQualityPopup();
    }
}
