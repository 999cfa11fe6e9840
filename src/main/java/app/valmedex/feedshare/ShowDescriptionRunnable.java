/*
 * Runnable that sets the share dialog's enabled state back to true; DownloadStateHandler runs it
 * after storing a template resource whose size is known.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;

public final class ShowDescriptionRunnable implements Runnable {
    public final DetailFeedShareDialog component;

    public ShowDescriptionRunnable(DetailFeedShareDialog detailFeedShareDialog) {
        this.component = detailFeedShareDialog;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ShowDescriptionRunnable.class, "1")) {
            this.component.setEnabled(true);
        }
    }
}
