/*
 * Click listener that emits 0 on the host page's previewExit emitter, the same exit signal
 * ExitTapListener sends.
 */
package app.preview;

import android.view.View;

public final class ImageClickListener implements android.view.View.OnClickListener {
    public final ImagePreviewPage host;

    public ImageClickListener(ImagePreviewPage host2) {
        this.host = host2;
    }

    @Override
    public final void onClick(View view) {
        host.previewExit.onNext(0);
    }
}
