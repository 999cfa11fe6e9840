/*
 * Runnable that sets the dialog's root view height to the stored int through
 * ViewExtensionsKt.setHeight. SelectionObserver posts it to the root view with the view model's
 * selectedIndex, so it runs later on the main thread rather than inside the observer call.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;

import app.bramevio.ViewExtensionsKt;

public final class ScrollToPositionRunnable implements Runnable {
    public final DetailFeedShareDialog component;
    public final int position;

    public ScrollToPositionRunnable(DetailFeedShareDialog detailFeedShareDialog, int i) {
        this.component = detailFeedShareDialog;
        this.position = i;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ScrollToPositionRunnable.class, "1")) {
            ViewExtensionsKt.setHeight(this.component.getRootView(), this.position);
        }
    }
}
