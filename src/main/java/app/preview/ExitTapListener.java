/*
 * Tap listener for the zoom attacher that asks the host page to close by emitting 0 on its
 * previewExit emitter.
 */
package app.preview;

import android.view.View;

import zoom.OnViewTapListener;

public final class ExitTapListener implements OnViewTapListener {
    public final ImagePreviewPage host;

    public ExitTapListener(ImagePreviewPage host2) {
        this.host = host2;
    }

    @Override
    public final void onTap(View view, float x, float y) {
        host.previewExit.onNext(0);
    }
}
