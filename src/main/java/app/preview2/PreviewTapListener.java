/*
 * Tap listener for the preview widget that ignores the tapped Uri and starts playback.
 */
package app.preview2;

import android.net.Uri;

import com.kwai.widget.customer.mediapreview.widget.MediaPreviewWidget;

public final class PreviewTapListener implements MediaPreviewWidget.OnTapListener {
    public final ZenreVelPresenter presenter;

    public PreviewTapListener(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTap(Uri uri) {
        presenter.startPlay();
    }
}
