/*
 * Click listener for the failure panel that reruns the host page's image load.
 */
package app.preview;

import android.view.View;

public final class RetryClickListener implements android.view.View.OnClickListener {
    public final ImagePreviewPage host;

    public RetryClickListener(ImagePreviewPage host2) {
        this.host = host2;
    }

    @Override
    public final void onClick(View view) {
        host.loadOriginalImage();
    }
}
